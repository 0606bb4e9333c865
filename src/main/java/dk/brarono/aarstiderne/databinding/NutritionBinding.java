/*
 * Renders one Nutrition entry in the item_nutrition layout. The title shows the description passed
 * through StringUtils.format, the subtitle shows the value, and child entries go into a nested
 * LinearLayout that is shown only when there are children. Setting the nutrition (bit 0x1) or a
 * full refresh (bit 0x2) triggers a rebind. executeBindings reads the entity once, derives the
 * text and visibility, and then applies them together.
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
import dk.brarono.aarstiderne.shared.util.StringUtils;

/**
 * Layout file: item_nutrition.xml
 */
public class NutritionBinding extends BaseNutritionBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The divider has an id rather than a binding tag, so it is found by id and stored at
        // array index 4.
        viewsWithIds.put(R.id.divider, 4);
    }

    // views
    private final LinearLayout container;
    private final TextView title;
    private final TextView subtitle;
    private final LinearLayout childList;
    private long dirtyFlags = -1L;

    public NutritionBinding(DataBindingComponent bindingComponent, View root) {
        // Five views: the container, title, subtitle and child list at indexes 0 to 3 by tag, and
        // the divider at index 4 by id.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private NutritionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider is passed to the base class, which exposes it publicly; the other views stay
        // private.
        super(bindingComponent, root, 0, (android.view.View) bindings[4]);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        this.childList = (android.widget.LinearLayout) bindings[3];
        this.childList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 11 is the only variable accepted here. It is cast to Nutrition, so a value of another
        // type throws.
        if (11 == variableId) {
            setNutrition((Nutrition) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNutrition(Nutrition nutrition) {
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
            this.dirtyFlags = 0;
        }
        java.lang.String nutritionDescription = null;
        java.util.List<dk.brarono.aarstiderne.shared.entities.Nutrition> nutritionChildren = null;
        java.lang.String nutritionValue = null;
        java.lang.String formattedDescription = null;
        Nutrition nutrition = this.nutrition;
        boolean nutritionChildrenNotNull = false;
        boolean childListVisible = false;
        int childListVisibility = 0;

        // Either bit recomputes everything, because every output depends on the single nutrition
        // variable.
        if ((dirtyFlags & 0x3L) != 0) {


            if (nutrition != null) {
                // read nutrition.description
                nutritionDescription = nutrition.getDescription();
                // read nutrition.children
                nutritionChildren = nutrition.getChildren();
                // read nutrition.value
                nutritionValue = nutrition.getValue();
            }


            // read StringUtils.format(nutrition.description)
            formattedDescription = StringUtils.format(nutritionDescription);


            nutritionChildrenNotNull = nutritionChildren != null;

            // Bit 0x8 marks that the children list exists and may need an emptiness check; bit 0x4
            // marks that it is absent.
            if (nutritionChildrenNotNull) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // read !nutrition.children.isEmpty()
            childListVisible = nutritionChildren == null || !nutritionChildren.isEmpty();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the child list is only shown for a non-null, non-empty list
            if (!nutritionChildrenNotNull) {
                childListVisible = false;
            }
            if (childListVisible) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // GONE rather than INVISIBLE, so a hidden child list takes no space.
            childListVisibility = childListVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, formattedDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, nutritionValue);
            this.childList.setVisibility(childListVisibility);
            // The list, possibly null or empty, is handed to LinearLayoutBindings to fill the
            // child layout; visibility has already been set above.
            dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings.setChildren(this.childList, nutritionChildren);
        }
    }
}
