/*
 * Declares the binding for the item_order_extras_select layout: it holds the layout's container
 * and two text views as final fields, plus an observable view-model field. Subclasses supply the
 * views through the constructor and fill the view model through setViewModel. The static inflate
 * methods build a detached instance from the layout.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderProductExtrasViewModel;
import dk.brarono.aarstiderne.views.CustomTextView;

public abstract class OrderExtrasSelectBinding extends ViewDataBinding {


    @Bindable
    protected OrderProductExtrasViewModel mViewModel;
    public final LinearLayout mExtrasContainer;
    public final CustomTextView mDescriptionView;
    public final TextView mPriceView;

    /**
     * The subclass passes the three views in a fixed order (container, description text, price
     * text), and each is stored in the field of the same position; localFieldCount goes straight
     * to the base class.
     */
    protected OrderExtrasSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout appCompatEditText, CustomTextView appCompatTextView2, TextView appCompatTextView3) {
        super(bindingComponent, root, localFieldCount);
        this.mExtrasContainer = appCompatEditText;
        this.mDescriptionView = appCompatTextView2;
        this.mPriceView = appCompatTextView3;
    }
    public abstract void setViewModel(dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderProductExtrasViewModel viewModel);

    public static OrderExtrasSelectBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument overload with DataBindingUtil's default component, so both
        // entry points inflate the same layout.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderExtrasSelectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent with attach set to false returns an unattached root, so the caller must
        // add binding.getRoot() to a view hierarchy itself.
        return android.databinding.DataBindingUtil.<OrderExtrasSelectBinding>inflate(inflater, R.layout.item_order_extras_select, null, false, bindingComponent);
    }
    
}
