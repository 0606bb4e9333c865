/*
 * Abstract binding for the item_nutrition_child layout. It holds one Nutrition entry, and its
 * inflate helpers build that layout through DataBindingUtil, with the default component or a given
 * one.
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
 * Layout file: item_nutrition_child.xml
 */
public abstract class BaseNutritionChildBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected Nutrition nutrition;

    protected BaseNutritionChildBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Subclasses store the value, mark it dirty and request a rebind.
     */
    public abstract void setNutrition(Nutrition nutrition);

    public static BaseNutritionChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseNutritionChildBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to its container.
        return DataBindingUtil.<BaseNutritionChildBinding>inflate(inflater, R.layout.item_nutrition_child,
                null, false, component);
    }
}
