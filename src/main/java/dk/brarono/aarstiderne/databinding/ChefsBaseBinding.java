/*
 * Abstract data binding base for the chefs section: it holds the bindable ProductDetailsViewModel
 * and leaves setViewModel to subclasses such as ChefsListBinding, which store the model and
 * request a rebind.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;

public abstract class ChefsBaseBinding extends ViewDataBinding {
    @Bindable protected ProductDetailsViewModel viewModel;

    protected ChefsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(ProductDetailsViewModel ViewModel);
}
