/*
 * Declares the text-button item binding with one bindable ListItemViewModel; its setter and view
 * updates live in ItemTextButtonBindingImpl.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemTextButtonBinding extends ViewDataBinding {

    @Bindable
    protected dk.brarono.aarstiderne.viewmodels.createuser.ListItemViewModel viewModel;

    protected ItemTextButtonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
