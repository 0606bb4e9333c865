/*
 * Binds an Ingredient and an IngredientViewModel to a fixed tree of thirteen views. The toolbar
 * shows the name and takes its back listener from the view model, text views show manufacturer,
 * country and durability, and two LinearLayoutBindings helpers fill the component and nutrition
 * lists. Setters record which input changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views that
 * depend on them. The visibility of dividers, headers and list containers comes from whether the
 * matching text is empty or the matching list is null or empty.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Component;
import dk.brarono.aarstiderne.shared.entities.Ingredient;
import dk.brarono.aarstiderne.shared.entities.Nutrition;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.IngredientViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings;
import dk.brarono.aarstiderne.views.PaddedToolbar;

import java.util.List;

public class IngredientDetailBinding extends IngredientDetailsBinding {

    /**
     * Both are null because this layout has no included layouts and no id-mapped views, so
     * mapBindings fills its thirteen slots from the views' binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final PaddedToolbar toolbar;
    private final LinearLayout nutritionContainer;
    private final LinearLayout componentsHeader;
    private final LinearLayout componentsContainer;
    private final TextView nameText;
    private final View divider;
    private final LinearLayout dividerContainer;
    private final TextView descriptionText;
    private final View nutritionDivider;
    private final LinearLayout nutritionHeaderContainer;
    private final TextView nutritionTitle;
    private final LinearLayout nutritionListContainer;
    /**
     * The bits are 0x1 for an ingredient change, 0x2 for a view model change and 0x4 for a full
     * invalidation. It starts as -1, but the constructor's invalidateAll replaces that with 0x4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public IngredientDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the number of binding slots, and the private constructor reads indexes 0 to 12
        // from the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private IngredientDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (PaddedToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.nutritionContainer = (LinearLayout) bindings[10];
        this.nutritionContainer.setTag(null);
        this.componentsHeader = (LinearLayout) bindings[11];
        this.componentsHeader.setTag(null);
        this.componentsContainer = (LinearLayout) bindings[12];
        this.componentsContainer.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.dividerContainer = (LinearLayout) bindings[4];
        this.dividerContainer.setTag(null);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.nutritionDivider = (View) bindings[6];
        this.nutritionDivider.setTag(null);
        this.nutritionHeaderContainer = (LinearLayout) bindings[7];
        this.nutritionHeaderContainer.setTag(null);
        this.nutritionTitle = (TextView) bindings[8];
        this.nutritionTitle.setTag(null);
        this.nutritionListContainer = (LinearLayout) bindings[9];
        this.nutritionListContainer.setTag(null);
        // The root is marked so the binding can be found from it again; the child views had their
        // binding tags cleared once they were stored.
        setRootTag(root);
        // Schedules the first pass, which fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet every mask in executeBindings (0x5, 0x6, 0x4) includes it,
                // so a full invalidation reruns every block, including the toolbar styling that
                // runs only then.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is still set means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 7: ingredient, 16: view model
        if (7 == variableId) {
            setIngredient((Ingredient) variable);
        }
        else if (16 == variableId) {
            setViewModel((IngredientViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIngredient(Ingredient ingredient) {
        this.ingredient = ingredient;
        synchronized(this) {
            // 0x1 drives all ingredient-based views through the 0x5 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(IngredientViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 affects only the toolbar back listener, through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observables are registered here, so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ingredientManufacturer = null;
        List<Nutrition> ingredientNutritions = null;
        String ingredientName = null;
        int componentsHeaderGoneViewVISIBLEVISIBLE = 0;
        Ingredient ingredient = this.ingredient;
        int nutritionsHeaderGoneViewVISIBLEVISIBLE = 0;
        String ingredientDurability = null;
        IngredientViewModel viewModel = this.viewModel;
        boolean ingredientDurabilityEmpty = false;
        List<Component> ingredientComponents = null;
        boolean ingredientComponentsNotNull = false;
        String ingredientDescripiton = null;
        int descriptionGoneViewVISIBLEVISIBLE = 0;
        boolean ingredientDescriptionEmpty = false;
        PaddedToolbar.BackListener viewModelToolbarListener = null;
        int nutritionsGoneViewVISIBLEVISIBLE = 0;
        boolean ingredientComponentsNotEmpty = false;
        boolean ingredientNutritionsNotEmpty = false;
        boolean ingredientNutritionsNotNull = false;

        // 0x5 means the ingredient changed or a full invalidation happened. A null ingredient
        // leaves every value null, so both lists count as absent and their headers hide, while the
        // text views receive null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (ingredient != null) {
                // read ingredient.getManufacturer()
                ingredientManufacturer = ingredient.getManufacturer();
                // read ingredient.getName()
                ingredientName = ingredient.getName();
                // read ingredient.getDurability()
                ingredientDurability = ingredient.getDurability();
                // read ingredient.getCountry()
                ingredientDescripiton = ingredient.getCountry();
                // read ingredient.getComponents()
                ingredientComponents = ingredient.getComponents();
                // read ingredient.getNutritions()
                ingredientNutritions = ingredient.getNutritions();
            }


            // read StringUtils.isEmpty(ingredientDurability)
            ingredientDurabilityEmpty = StringUtils.isEmpty(ingredientDurability);
            // read StringUtils.isEmpty(ingredientDescripiton)
            ingredientDescriptionEmpty = StringUtils.isEmpty(ingredientDescripiton);
            // read ingredient.getComponents() != null
            ingredientComponentsNotNull = (ingredientComponents) != (null);
            // read ingredient.getNutritions() != null
            ingredientNutritionsNotNull = (ingredientNutritions) != (null);
            // The higher bits set here exist only in this local copy and record which branch each
            // condition took. Of them, 0x10 and 0x400 are read below to decide whether the lists'
            // isEmpty() is consulted.
            if((dirtyFlags & 0x5L) != 0) {
                if(ingredientDurabilityEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(ingredientDescriptionEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(ingredientComponentsNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(ingredientNutritionsNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read StringUtils.isEmpty(ingredientDurability)?View.GONE:View.VISIBLE
            nutritionsHeaderGoneViewVISIBLEVISIBLE = ingredientDurabilityEmpty ? View.GONE : View.VISIBLE;
            // read StringUtils.isEmpty(ingredientDescripiton)?View.GONE:View.VISIBLE
            descriptionGoneViewVISIBLEVISIBLE = ingredientDescriptionEmpty ? View.GONE : View.VISIBLE;
        }
        // the emptiness checks only run when the list was found non-null above (flags 0x10 and 0x400)
        if ((dirtyFlags & 0x10L) != 0) {
            // For example, an empty components list gives notNull true, so 0x10 is set, this
            // yields false and the header hides. A list of two items yields true and the header
            // shows.
            ingredientComponentsNotEmpty = ingredientComponents == null || !ingredientComponents.isEmpty();
        }
        if ((dirtyFlags & 0x400L) != 0) {
            ingredientNutritionsNotEmpty = ingredientNutritions == null || !ingredientNutritions.isEmpty();
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // A null list skips the check above, so its result is forced to false here. Null
                // and empty lists therefore both hide their header and container.
                ingredientComponentsNotEmpty = ingredientComponentsNotNull ? ingredientComponentsNotEmpty : false;
                ingredientNutritionsNotEmpty = ingredientNutritionsNotNull ? ingredientNutritionsNotEmpty : false;

            if((dirtyFlags & 0x5L) != 0) {
                if(ingredientComponentsNotEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(ingredientNutritionsNotEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // Unlike the text-based values, these two are VISIBLE when true and GONE when
                // false.
                componentsHeaderGoneViewVISIBLEVISIBLE = ingredientComponentsNotEmpty ? View.VISIBLE : View.GONE;
                nutritionsGoneViewVISIBLEVISIBLE = ingredientNutritionsNotEmpty ? View.VISIBLE : View.GONE;
        }
        // 0x6 means the view model changed or a full invalidation happened. A null view model
        // passes a null listener to the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarListener
                    viewModelToolbarListener = viewModel.toolbarListener;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setBackListener(viewModelToolbarListener);
        }
        // This toolbar styling depends on no variable, so it runs only on a full invalidation
        // (0x4).
        if ((dirtyFlags & 0x4L) != 0) {

            this.toolbar.setMenuItemColor(R.color.white);
            this.toolbar.setBackButtonVisible(true);
            this.toolbar.setTextColor(R.color.white);
        }
        // All ingredient views are written together whenever the ingredient changes, even if only
        // one of its values differs.
        if ((dirtyFlags & 0x5L) != 0) {

            this.toolbar.setText(ingredientName);
            // The list helpers receive the raw list, which may be null. Only the surrounding
            // header and container visibility is decided here.
            LinearLayoutBindings.setNutritions(this.nutritionContainer, ingredientNutritions);
            this.componentsHeader.setVisibility(componentsHeaderGoneViewVISIBLEVISIBLE);
            LinearLayoutBindings.setComponents(this.componentsContainer, ingredientComponents);
            TextViewBindingAdapter.setText(this.nameText, ingredientManufacturer);
            this.divider.setVisibility(descriptionGoneViewVISIBLEVISIBLE);
            this.dividerContainer.setVisibility(descriptionGoneViewVISIBLEVISIBLE);
            TextViewBindingAdapter.setText(this.descriptionText, ingredientDescripiton);
            this.nutritionDivider.setVisibility(nutritionsHeaderGoneViewVISIBLEVISIBLE);
            this.nutritionHeaderContainer.setVisibility(nutritionsHeaderGoneViewVISIBLEVISIBLE);
            TextViewBindingAdapter.setText(this.nutritionTitle, ingredientDurability);
            this.nutritionListContainer.setVisibility(nutritionsGoneViewVISIBLEVISIBLE);
        }
    }
}
