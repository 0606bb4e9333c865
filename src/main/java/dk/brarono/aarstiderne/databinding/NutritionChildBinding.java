/*
 * Renders a child Nutrition entry in the item_nutrition_child layout. The name text is a string
 * resource formatted with the description, and the amount text is the raw value. Setting the
 * nutrition (bit 0x1) or a full refresh (bit 0x2) triggers a rebind; nothing is observed, so field
 * changes are ignored.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Nutrition;

/**
 * Layout file: item_nutrition_child.xml
 */
public class NutritionChildBinding extends BaseNutritionChildBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final LinearLayout container;
    private final TextView nameText;
    private final TextView amountText;
    private long dirtyFlags = -1L;

    public NutritionChildBinding(DataBindingComponent bindingComponent, View root) {
        // Three views, all found by tag: the container at 0, the name at 1 and the amount at 2; no
        // views are looked up by id.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private NutritionChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; it is cast to Nutrition.
        if (11 == variableId) {
            setNutrition((Nutrition) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNutrition(Nutrition nutrition) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // value.
        this.nutrition = nutrition;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setNutrition during binding leaves its bit for the
            // next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String nutritionDescription = null;
        java.lang.String nameTextAndroidStringIngredientDetailsNutritionChildTextNutritionDescription = null;
        java.lang.String nutritionValue = null;
        Nutrition nutrition = this.nutrition;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null nutrition, both the description and the value stay null.
            if (nutrition != null) {
                // read nutrition.description
                nutritionDescription = nutrition.getDescription();
                // read nutrition.value
                nutritionValue = nutrition.getValue();
            }

            // format nutrition.description with the child text resource
            nameTextAndroidStringIngredientDetailsNutritionChildTextNutritionDescription =
                    getRoot().getContext().getString(R.string.ingredient_details_nutrition_child_text, nutritionDescription);
        }
        // Both texts are updated together on either bit; a null nutrition leaves the amount text
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextAndroidStringIngredientDetailsNutritionChildTextNutritionDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, nutritionValue);
        }
    }
}
