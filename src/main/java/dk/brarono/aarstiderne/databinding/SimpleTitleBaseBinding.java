/*
 * Declares the abstract base for a binding that shows one title text. It holds the bindable
 * WeekViewModel and the title TextView that a subclass passes to the constructor.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SimpleTitleBaseBinding extends ViewDataBinding  {

    @Bindable
    protected dk.brarono.aarstiderne.viewmodels.deliveryoptions.WeekViewModel viewModel;

    public final android.widget.TextView titleText;
    protected SimpleTitleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
