/*
 * Abstract binding for the remove-order-item dialog layout. It holds the title text, card and
 * container views supplied by the concrete subclass, keeps the RemoveItemViewModel that
 * setViewModel stores, and offers static inflate helpers. The one-argument inflate uses the
 * default binding component. Both inflate without a parent and without attaching, so the caller
 * must place the root view itself.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.dialogs.RemoveItemViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;

public abstract class RemoveOrderItemDialogBinding extends ViewDataBinding {
    public final TextView titleText;
    public final CustomCardView card;
    public final FrameLayout container;
    @Bindable
    protected RemoveItemViewModel mViewModel;

    protected RemoveOrderItemDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , CustomCardView card
        , FrameLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.card = card;
        this.container = container;
    }
    public abstract void setViewModel(RemoveItemViewModel ViewModel);
    public static RemoveOrderItemDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RemoveOrderItemDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Asks DataBindingUtil for the binding of layout dialog_remove_order_item and returns it
        // typed as this class.
        return DataBindingUtil.<RemoveOrderItemDialogBinding>inflate(inflater, R.layout.dialog_remove_order_item, null, false, bindingComponent);
    }
}
