/*
 * Declares the binding for one block of address fields. It exposes six TextInputLayout views as
 * public finals and holds a Boolean flag and an AddressViewModel. ItemCreateUserAddressBindingImpl
 * owns two of these blocks, calls setFields on each, and calls setFlag on the secondary one with
 * the value of address.useShipmentAddress.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.createuser.AddressViewModel;

public abstract class ItemCreateUserAddressFieldsBinding extends ViewDataBinding {

    public abstract void setFlag(Boolean flag);

    @Bindable
    protected Boolean isEnabledFlag;

    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout confirmPasswordLayout;

    public abstract void setFields(AddressViewModel fields);

    @Bindable
    protected AddressViewModel fieldsModel;

    /**
     * The constructor only stores the six layouts in parameter order, so callers must pass them in
     * that order.
     */
    protected ItemCreateUserAddressFieldsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextInputLayout firstNameLayout,
        TextInputLayout lastNameLayout, TextInputLayout emailLayout,
        TextInputLayout phoneLayout, TextInputLayout passwordLayout,
        TextInputLayout confirmPasswordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
    }
}
