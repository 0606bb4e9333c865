/*
 * Declares the binding for the item_order_basket layout. Callers inflate it through the static
 * factories and then pass in a product, a second product and a BasketPage view model through the
 * abstract setters. The implementation stores each value in its @Bindable field and schedules a
 * rebind.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.BasketPage;

public abstract class OrderBasketBinding extends ViewDataBinding {

    protected OrderBasketBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static OrderBasketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    public static OrderBasketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<OrderBasketBinding>inflate(inflater, R.layout.item_order_basket, null, false, bindingComponent);
    }

    public abstract void setProduct(Product product);

    @Bindable
    protected Product product;

    public abstract void setOtherProduct(Product otherProduct);

    @Bindable
    protected Product otherProduct;

    public abstract void setViewModel(BasketPage viewModel);

    @Bindable
    protected BasketPage viewModel;
}
