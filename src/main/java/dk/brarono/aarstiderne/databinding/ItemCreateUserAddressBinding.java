/*
 * Declares the API of the binding for the address step. It holds three bindable variables (fields,
 * address and secondaryFields) whose abstract setters ItemCreateUserAddressBindingImpl implements,
 * and two inflate factories.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.createuser.AddressViewModel;
import dk.brarono.aarstiderne.viewmodels.createuser.AddressViewModel2;

public abstract class ItemCreateUserAddressBinding extends ViewDataBinding {

    /**
     * The one-argument overload passes the default DataBindingComponent to the two-argument
     * factory.
     */
    public static ItemCreateUserAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCreateUserAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and attachToParent false, so the caller must add
        // the returned binding's root view to its own container.
        return DataBindingUtil.<ItemCreateUserAddressBinding>inflate(inflater, R.layout.item_create_user_address, null, false, bindingComponent);
    }

    public abstract void setFields(AddressViewModel fields);

    @Bindable
    protected AddressViewModel fields;

    public abstract void setAddress(AddressViewModel2 address);

    @Bindable
    protected AddressViewModel2 address;

    public abstract void setSecondaryFields(AddressViewModel secondaryFields);

    @Bindable
    protected AddressViewModel secondaryFields;

    protected ItemCreateUserAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
