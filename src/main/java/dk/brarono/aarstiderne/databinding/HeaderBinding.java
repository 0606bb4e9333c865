/*
 * Abstract data binding base for the product header. It holds the title, subtitle and action
 * TextViews and the Toolbar, which a subclass maps from the layout and passes to the constructor.
 * The bindable ProductDetailsViewModel is stored by the subclass's setViewModel, which
 * MealboxDetailsBindingImpl calls on every new view model or full rebind.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;

public abstract class HeaderBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final TextView actionText;
    @Bindable protected ProductDetailsViewModel viewModel;

    protected HeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , TextView subtitleText
        , Toolbar toolbar
        , TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.actionText = actionText;
    }
    public abstract void setViewModel(ProductDetailsViewModel ViewModel);
}
