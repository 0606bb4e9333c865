/*
 * Common base for bindings that take a ProductDetailsViewModel: it holds the bindable viewModel
 * field and leaves storing it, flagging and rebinding to each subclass's setViewModel.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ViewModelBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel viewModel;

    /**
     * localFieldCount is the number of observable fields the subclass registers, for example 2 in
     * ExpandableTextBinding.
     */
    protected ViewModelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel
                                              viewModel);
}
