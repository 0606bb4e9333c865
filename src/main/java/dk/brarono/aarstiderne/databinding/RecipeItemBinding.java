/*
 * Abstract binding for the item_recipe layout holding a RecipeViewModel and exposing its title and
 * subtitle text views; the static inflate methods obtain the concrete binding through
 * DataBindingUtil, and subclasses implement setViewModel.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.RecipeViewModel;

public abstract class RecipeItemBinding extends ViewDataBinding {

    public static RecipeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToParent false leaves attaching the root view to the caller.
     */
    public static RecipeItemBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return DataBindingUtil.<RecipeItemBinding>inflate(inflater
                , R.layout.item_recipe, null, false, component);
    }

    @Bindable
    protected RecipeViewModel viewModel;
    /**
     * Public and final so callers reach the views directly; the subclass constructor passes them
     * in once.
     */
    public final TextView titleText;
    public final TextView subtitleText;

    protected RecipeItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView titleText
            , TextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(RecipeViewModel viewModel);
}
