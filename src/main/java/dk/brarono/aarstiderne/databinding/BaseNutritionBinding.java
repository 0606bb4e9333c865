/*
 * Abstract binding for the item_nutrition layout. It holds the Nutrition to show and the divider
 * view, and offers inflate helpers that build the layout through DataBindingUtil.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Nutrition;

/**
 * Layout file: item_nutrition.xml
 */
public abstract class BaseNutritionBinding extends ViewDataBinding {

    // views
    public final View divider;
    // variables
    @Bindable
    protected Nutrition nutrition;

    protected BaseNutritionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   View divider) {
        super(bindingComponent, root, localFieldCount);
        // The subclass passes the divider in after it has found the view by its id.
        this.divider = divider;
    }

    public abstract void setNutrition(Nutrition nutrition);

    public static BaseNutritionBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument overload with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseNutritionBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates without a parent and without attaching it, so the caller adds the root view
        // itself. DataBindingUtil's layout lookup decides which concrete binding class is
        // returned.
        return DataBindingUtil.<BaseNutritionBinding>inflate(inflater, R.layout.item_nutrition,
                null, false, component);
    }
}
