/*
 * Abstract binding exposing a HorizontalScrollView, a LinearLayout and a @Bindable
 * WeekPickerViewModel, with static helpers that inflate the item_week_selector layout; subclasses
 * must implement setViewModel.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.view.View;

import com.aarstiderne.android.R;

public abstract class WeekSelectorBinding extends android.databinding.ViewDataBinding {
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.HorizontalScrollView scroll;

    protected WeekSelectorBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout container
        , android.widget.HorizontalScrollView scroll
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.container = container;
        this.scroll = scroll;
    }
    @Bindable
    protected dk.brarono.aarstiderne.viewmodels.WeekPickerViewModel viewModel;
    public abstract void setViewModel (dk.brarono.aarstiderne.viewmodels.WeekPickerViewModel viewModel);

    /**
     * Falls back to DataBindingUtil's default component.
     */
    public static WeekSelectorBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WeekSelectorBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the caller receives a detached
        // root and must add it to its own hierarchy.
        return android.databinding.DataBindingUtil.<WeekSelectorBinding>inflate(inflater, R.layout.item_week_selector, null, false, bindingComponent);
    }
}
