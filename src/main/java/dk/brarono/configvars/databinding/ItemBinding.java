/*
 * Abstract base for row bindings that hold one bindable ConfigValueViewModel in item; subclasses
 * pass their count of observed slots through to ViewDataBinding.
 */
package dk.brarono.configvars.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import dk.brarono.configvars.viewmodel.ConfigValueViewModel;

public abstract class ItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ConfigValueViewModel item;

    protected ItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
            );
    }
}
