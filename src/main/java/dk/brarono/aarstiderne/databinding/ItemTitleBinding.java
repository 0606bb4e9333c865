/*
 * Abstract base binding that holds a bindable SingleOptionItemViewModel for subclasses; it
 * declares no views or setters of its own.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel;

public abstract class ItemTitleBinding extends ViewDataBinding {

    /**
     * localFieldCount sets how many observable slots a subclass may register.
     */
    protected ItemTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    // variables
    @Bindable
    protected SingleOptionItemViewModel viewModel;
}
