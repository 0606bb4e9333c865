/*
 * Abstract base binding that holds a bindable SingleOptionItemViewModel, extended by
 * FrameTextBinding2 in this package.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel;

public abstract class SectionBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observable slots that a subclass registers.
     */
    protected SectionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    // variables
    @Bindable
    protected SingleOptionItemViewModel viewModel;
}
