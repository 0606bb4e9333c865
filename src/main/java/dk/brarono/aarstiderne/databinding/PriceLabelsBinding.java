/*
 * Abstract binding for a delivery option's price labels. It holds a title text view, a subtitle
 * text view and a bindable delivery option item that the implementation binds.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionItem;

public abstract class PriceLabelsBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    @Bindable
    protected DeliveryOptionItem viewModel;

    /**
     * Stores the two text views the subclass has mapped.
     */
    protected PriceLabelsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
