/*
 * Declares the binding for the item_order_day_select layout. It exposes the layout's RecyclerView
 * and NestedScrollView as final fields set once in the constructor. A product and a
 * DeliveryChoicePage view model are handed in through abstract setters backed by @Bindable fields.
 * The static inflate methods create the binding with no parent and without attaching, so the
 * caller adds the root view itself, and the one-argument form uses the default binding component.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryChoicePage;

public abstract class OrderDaySelectBinding extends ViewDataBinding {

    public final android.support.v7.widget.RecyclerView recyclerView;

    public final android.support.v4.widget.NestedScrollView scrollContainer;

    protected OrderDaySelectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , android.support.v4.widget.NestedScrollView scrollContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.scrollContainer = scrollContainer;
    }

    public static OrderDaySelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OrderDaySelectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<OrderDaySelectBinding>inflate(inflater, R.layout.item_order_day_select, null, false, bindingComponent);
    }

    public abstract void setProduct(Product product);

    @Bindable
    protected Product product;

    public abstract void setViewModel(DeliveryChoicePage viewModel);

    @Bindable
    protected DeliveryChoicePage viewModel;
}
