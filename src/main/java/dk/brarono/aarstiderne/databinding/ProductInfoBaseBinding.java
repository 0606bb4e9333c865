/*
 * Declares the abstract base for a delivery option row binding. It holds the bindable
 * DeliveryOptionViewModel and three text views that a subclass passes to the constructor, with
 * localFieldCount giving its number of observable slots.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ProductInfoBaseBinding extends ViewDataBinding  {

    @Bindable
    protected dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionViewModel viewModel;

    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;
    protected ProductInfoBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
