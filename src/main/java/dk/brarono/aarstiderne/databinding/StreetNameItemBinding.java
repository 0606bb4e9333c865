/*
 * Declares the binding type for the item_create_user_street_name layout. It exposes the
 * TextInputLayout, holds a StreetNameViewModel for subclasses to bind, and inflates the layout
 * through DataBindingUtil.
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

import dk.brarono.aarstiderne.viewmodels.createuser.StreetNameViewModel;

public abstract class StreetNameItemBinding extends ViewDataBinding {
    public final TextInputLayout streetNameInput;
    @Bindable
    protected StreetNameViewModel mViewModel;

    protected StreetNameItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextInputLayout streetNameInput) {
        super(bindingComponent, root, localFieldCount);
        this.streetNameInput = streetNameInput;
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static StreetNameItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StreetNameItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attach, so the caller must add the returned root view
        // to its own hierarchy.
        return (StreetNameItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_create_user_street_name, null, false, bindingComponent);
    }

    public abstract void setViewModel(StreetNameViewModel viewModel);

}
