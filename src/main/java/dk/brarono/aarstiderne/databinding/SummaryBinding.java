/*
 * Base for summary layouts bound to a WeekViewModel. It keeps the bindable view model and exposes
 * title and value TextViews, which SummaryCardBinding supplies from its mapped views and fills.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.WeekViewModel;

public abstract class SummaryBinding extends ViewDataBinding {

    @Bindable
    protected WeekViewModel viewModel;
    public final TextView titleView;
    public final TextView valueView;

    protected SummaryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
