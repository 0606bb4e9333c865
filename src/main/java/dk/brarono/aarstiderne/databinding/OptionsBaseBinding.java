/*
 * Abstract data binding base for the options sheet: it holds the bindable ProductDetailsViewModel,
 * and subclasses such as OptionsListBinding implement setViewModel to store the model and rebind.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;

public abstract class OptionsBaseBinding extends ViewDataBinding {
    @Bindable protected ProductDetailsViewModel viewModel;

    protected OptionsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(ProductDetailsViewModel ViewModel);
}
