/*
 * Base type for a tile binding that holds the ProductListViewModel being shown; subclasses supply
 * the views and the binding logic.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.ProductListViewModel;

public abstract class BaseTileBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ProductListViewModel viewModel;

    /**
     * TileBinding passes 0 here because it observes no fields.
     */
    protected BaseTileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
