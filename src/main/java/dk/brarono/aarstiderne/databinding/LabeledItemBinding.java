/*
 * Base for item layouts that show a DeliveryOptionItem with two labels. It holds the bindable view
 * model that subclasses such as CardItemBinding2 set and read.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionItem;

public abstract class LabeledItemBinding extends ViewDataBinding {
    @Bindable
    protected DeliveryOptionItem mViewModel;
    public final TextView firstLabel;
    public final TextView secondLabel;

    /**
     * localFieldCount is the number of observable slots; CardItemBinding2 passes 1.
     */
    protected LabeledItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView firstLabel, TextView secondLabel) {
        super(bindingComponent, root, localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
