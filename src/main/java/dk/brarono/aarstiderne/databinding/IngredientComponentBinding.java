/*
 * Declares the abstract binding for the item_ingredient_component layout. It holds a divider view
 * and two bindable variables, a ComponentCardViewModel and a Component, while a concrete subclass
 * supplies the setters and the binding logic.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Component;

public abstract class IngredientComponentBinding extends ViewDataBinding  {

    public static IngredientComponentBinding inflate (LayoutInflater inflate) {
        // Uses the data binding library's default component.
        return inflate(inflate, DataBindingUtil.getDefaultComponent());
    }

    public static IngredientComponentBinding inflate (LayoutInflater inflate, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself. The cast relies on the layout's binding extending this class.
        return (IngredientComponentBinding) DataBindingUtil.<ViewDataBinding>inflate(inflate, R.layout.item_ingredient_component, null, false, bindingComponent);    }
    public abstract void setViewModel(dk.brarono.aarstiderne.viewmodels.ComponentCardViewModel ViewModel);
    @Bindable
    protected dk.brarono.aarstiderne.viewmodels.ComponentCardViewModel ingredientViewModel;
    @Bindable
    protected Component ingredient;

    public final android.view.View divider;
    protected IngredientComponentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
    }
    public abstract void setIngredient(Component Ingredient);
}
