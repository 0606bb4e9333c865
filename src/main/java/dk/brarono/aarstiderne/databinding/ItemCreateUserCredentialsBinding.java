/*
 * Declares the binding for the credentials step. It inflates item_create_user_credentials, exposes
 * five TextInputLayout views (email, password, name, address and city) as public finals so callers
 * can reach them directly, and holds one bindable CreateUserViewModel2 whose setter is abstract.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.createuser.CreateUserViewModel2;

public abstract class ItemCreateUserCredentialsBinding extends ViewDataBinding {

    public static ItemCreateUserCredentialsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCreateUserCredentialsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and is not attached, so the caller adds the root
        // itself; the one-argument overload supplies the default DataBindingComponent.
        return DataBindingUtil.<ItemCreateUserCredentialsBinding>inflate(inflater, R.layout.item_create_user_credentials, null, false, bindingComponent);
    }

    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout cityLayout;

    public abstract void setViewModel(CreateUserViewModel2 viewModel);

    @Bindable
    protected CreateUserViewModel2 viewModel;

    /**
     * The layouts are stored in parameter order, so a swapped argument would point a field at the
     * wrong input.
     */
    protected ItemCreateUserCredentialsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextInputLayout emailLayout, TextInputLayout passwordLayout,
        TextInputLayout nameLayout, TextInputLayout addressLayout, TextInputLayout cityLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.nameLayout = nameLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
    }
}
