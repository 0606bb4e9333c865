/*
 * Abstract binding for the item_order_addon layout. It carries two bindable inputs, the Product
 * row being shown and the AddonPage view model it belongs to. Static helpers inflate the layout
 * with DataBindingUtil.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.AddonPage;

/**
 * Layout file: item_order_addon.xml
 */
public abstract class BaseOrderAddonBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected Product product;
    /**
     * The page view model sits next to the product, so one row can reach both its own data and
     * page-level state.
     */
    @Bindable
    protected AddonPage viewModel;

    protected BaseOrderAddonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setProduct(Product product);

    public abstract void setViewModel(AddonPage viewModel);

    public static BaseOrderAddonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseOrderAddonBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // The root is created detached, with a null parent and attach set to false; callers add it
        // to a view hierarchy themselves.
        return DataBindingUtil.<BaseOrderAddonBinding>inflate(inflater, R.layout.item_order_addon,
                null, false, component);
    }
}
