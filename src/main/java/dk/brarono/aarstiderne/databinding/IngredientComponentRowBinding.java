/*
 * Binds a Component and a ComponentCardViewModel into an ingredient row made of a toggle layout, a
 * title, a description label, an icon and a divider. The Component drives the title, the toggle's
 * enabled state, the label and the visibility of icon and label; the view model only supplies the
 * toggle's click listener. No observables are registered. Each setter marks a dirty bit (0x1
 * ingredient, 0x2 view model, 0x4 full invalidation) and requests a rebind, and executeBindings
 * then refreshes only the views whose masks match.
 */
package dk.brarono.aarstiderne.databinding;

import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Component;

public class IngredientComponentRowBinding extends IngredientComponentBinding  {

    /** Pending rebind flags. */
    private long dirtyFlags = -1;

    /** The s includes. */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /** The s views with ids. */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The divider is found by its id and placed at index 5, after the five tag-mapped views at
        // 0 to 4.
        sViewsWithIds.put(R.id.divider, 5);
    }

    // views
    /** The root layout. */
    private final android.widget.LinearLayout rootLayout;

    /** The toggle layout. */
    private final android.widget.LinearLayout toggleLayout;

    /** The title text. */
    private final android.widget.TextView titleText;

    /** The description text. */
    private final android.widget.TextView descriptionText;

    /** The icon image. */
    private final android.widget.ImageView iconImage;

    // variables
    /** The click listener. */
    private IngredientClickListener clickListener;

    public IngredientComponentRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots in all: five views found through binding tags plus the divider found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IngredientComponentRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, which is why onFieldChange can always return false. The
        // divider from index 5 goes to the base class.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleLayout = (android.widget.LinearLayout) bindings[1];
        this.toggleLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[4];
        this.iconImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind sets every view, even with neither variable
        // set.
        invalidateAll();
    }

    /* (non-Javadoc)
     * @see android.databinding.ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x4 alone matches both masks 0x5 and 0x6 used in
                // executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /* (non-Javadoc)
     * @see android.databinding.ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /* (non-Javadoc)
     * @see android.databinding.ViewDataBinding#setVariable(int, java.lang.Object)
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the ingredient variable id and 16 the view model id. Other ids return false, and a
        // value of the wrong type fails the cast.
        switch (variableId) {
        case 6 :{
            setIngredient((Component) variable);
            break;
        }
        case 16 :{
            setViewModel((dk.brarono.aarstiderne.viewmodels.ComponentCardViewModel) variable);
            break;
        }
        default:variableSet = false;
        break;
        }
            return variableSet;
    }

    /* (non-Javadoc)
     * @see dk.brarono.aarstiderne.databinding.IngredientComponentBinding#setIngredient(dk.brarono.aarstiderne.shared.entities.Component)
     */
    @Override
    public void setIngredient(Component Ingredient) {
        this.ingredient = Ingredient;
        synchronized(this) {
            // 0x1 matches only mask 0x5, so a new ingredient refreshes text, label and
            // visibilities but leaves the click listener as it is.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Sets the view model.
     *
     * @param ViewModel the new view model
     */
    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.ComponentCardViewModel ViewModel) {
        this.ingredientViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches only mask 0x6, so a new view model touches only the toggle's click
            // listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /* (non-Javadoc)
     * @see android.databinding.ViewDataBinding#onFieldChange(int, java.lang.Object, int)
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* (non-Javadoc)
     * @see android.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set while this pass runs start another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean ingredientHasChildren = false;
        java.lang.String ingredientTitleLabel = null;
        int drawableVisibility = 0;
        dk.brarono.aarstiderne.viewmodels.ComponentCardViewModel ingredientViewModel = this.ingredientViewModel;
        boolean ingredientIsEco = false;
        Component ingredient = this.ingredient;
        java.lang.String ingredientTitle = null;
        int descriptionLabelTextViewVisibility = 0;
        IngredientClickListener ingredientViewModelDetailsClickViewOnClickListener = null;
        boolean ingredientIsAllergen = false;

        // Bits 0x8 to 0x100 are set only on the local copy. Of these, 0x8 (ingredient not eco) is
        // tested below to decide whether the allergen flag is needed.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null ingredient every flag stays false and the title is null, so the
                // toggle is disabled and both icon and label are GONE.
                if (ingredient != null) {
                    // read ingredient.isEco
                    ingredientIsEco = ingredient.isEco();
                    // read ingredient.hasChildren
                    ingredientHasChildren = ingredient.hasChildren();
                    // read ingredient.getName()
                    ingredientTitle = ingredient.getName();
                }
                if(ingredientIsEco) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(ingredientHasChildren) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read ingredient.hasChildren() ? View.VISIBLE : View.GONE
                drawableVisibility = ((ingredientHasChildren) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The name is passed through StringUtils.formatTitle rather than shown as is.
                ingredientTitleLabel = dk.brarono.aarstiderne.shared.util.StringUtils.formatTitle(ingredientTitle);
        }
        // With a null view model the listener stays null, and the 0x6 branch below removes any
        // click listener from the toggle. The reused listener keeps its old view model but is no
        // longer attached.
        if ((dirtyFlags & 0x6L) != 0 && ingredientViewModel != null) {
                // read (ingredientViewModel::onDetailsClick)
                if (clickListener == null) {
                    clickListener = new IngredientClickListener();
                }
                ingredientViewModelDetailsClickViewOnClickListener = clickListener.setValue(ingredientViewModel);
        }
        // the allergen flag is only read when the ingredient is not eco
        if ((dirtyFlags & 0x8L) != 0 && ingredient != null) {
                // read ingredient.isAllergen
                ingredientIsAllergen = ingredient.isAllergen();
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Example: eco false and allergen true gives VISIBLE. Eco true gives VISIBLE
                // without the allergen flag ever being read. Both false gives GONE.
                if((ingredientIsEco) || (ingredientIsAllergen)) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read ingredient.isEco() || ingredient.isAllergen() ? View.VISIBLE : View.GONE
                descriptionLabelTextViewVisibility = (((ingredientIsEco) || (ingredientIsAllergen)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toggleLayout.setOnClickListener(ingredientViewModelDetailsClickViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The toggle is enabled only when the ingredient has children, the same condition that
            // shows the icon.
            this.toggleLayout.setEnabled(ingredientHasChildren);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ingredientTitleLabel);
            this.descriptionText.setVisibility(descriptionLabelTextViewVisibility);
            // The label's text is left to TextBindings.setComponentLabel, which receives the whole
            // ingredient, possibly null.
            dk.brarono.aarstiderne.viewmodels.binding.TextBindings.setComponentLabel(this.descriptionText, ingredient);
            this.iconImage.setVisibility(drawableVisibility);
        }
    }
    // Listener Stub Implementations
    /**
     * Forwards clicks to the view model's onDetailsClick.
     */
    public static class IngredientClickListener implements android.view.View.OnClickListener{

        /** The value. */
        private dk.brarono.aarstiderne.viewmodels.ComponentCardViewModel value;

        /**
         * Sets the value.
         *
         * @param value the value
         * @return this listener, or null if the value is null
         */
        public IngredientClickListener setValue(dk.brarono.aarstiderne.viewmodels.ComponentCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this binding has the listener attached, since the listener
            // is only attached after setValue with a non-null view model.
            this.value.onDetailsClick(arg0); 
        }
    }
}
