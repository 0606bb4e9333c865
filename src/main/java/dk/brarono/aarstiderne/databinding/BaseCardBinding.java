/*
 * Base type for a card binding that holds the ProductViewModel being shown; subclasses supply the
 * views and the rebinding logic.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.products.ProductViewModel;

public abstract class BaseCardBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ProductViewModel viewModel;

    /**
     * localFieldCount is the number of observables the subclass watches; CardBinding passes 1.
     */
    protected BaseCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
