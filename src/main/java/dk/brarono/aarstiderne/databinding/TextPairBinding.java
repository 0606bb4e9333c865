/*
 * Abstract base holding the title and subtitle text views of a row bound to an ExtraTypeViewModel,
 * plus the view model field that the subclass stores and reads. It declares no setViewModel and
 * leaves that to the subclass.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.deliveryoptions.ExtraTypeViewModel;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    @Bindable
    protected ExtraTypeViewModel mViewModel;

    protected TextPairBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView
        , TextView subtitleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
