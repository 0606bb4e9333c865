/*
 * Binds a MealItemViewModel into a card with an image, a name, a price, three further text lines,
 * a secondary action card and two click targets. The card registers no observables and redraws
 * when setViewModel (bit 0x1) or invalidateAll (bit 0x2) requests a rebind. Both bits fall under
 * the single mask 0x3, so every view is refreshed on every pass. The view model's getters are read
 * during that pass rather than observed.
 */
package dk.brarono.aarstiderne.databinding;

import android.view.View;

import com.aarstiderne.android.R;

public class OverviewCardBinding extends OverviewCardBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are located by id rather than by tag and stored at indices 9 to 12, after the
     * nine tag-mapped views at 0 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guidelineBottom, 12);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.linearLayout3, 11);
    }
    // views
    private final android.support.v7.widget.CardView rootCard;
    private final android.support.constraint.ConstraintLayout contentLayout;
    private final android.widget.TextView titleText;
    private final dk.brarono.aarstiderne.views.CustomTextView priceText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView labelText;
    private final android.widget.TextView valueText;
    private final android.support.v7.widget.CardView actionCard;
    // variables
    private OverviewCardDetailClickListener detailClickListener;
    private OverviewCardClickListener cardClickListener;
    private long mDirtyFlags = -1;

    public OverviewCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots in all: 0 root card, 1 content layout, 2 image, 3 title, 4 price, 5 to 7
        // the three text lines, 8 the action card, then the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OverviewCardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable slots. The base class receives the guideline and layouts from the
        // id-mapped indices and the image from index 2.
        super(bindingComponent, root, 0
            , (android.support.constraint.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
        );
        // Clears the tags on the bound views after mapping.
        this.imageView.setTag(null);
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.priceText = (dk.brarono.aarstiderne.views.CustomTextView) bindings[4];
        this.priceText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[6];
        this.labelText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[7];
        this.valueText.setTag(null);
        this.actionCard = (android.support.v7.widget.CardView) bindings[8];
        this.actionCard.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind runs even with a null view model, clearing
        // texts and listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask, so a full invalidation redraws the whole card.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the viewModel variable id; any other id returns false.
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.MealItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.brarono.aarstiderne.viewmodels.MealItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the card has no local observable slots, so field changes
        // never mark anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set while this pass runs start another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelDescription = null;
        OverviewCardDetailClickListener viewModelOpenMenuDetailsListener = null;
        java.lang.String viewModelPrice = null;
        OverviewCardClickListener viewModelOpenMealboxDetailsListener = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelDuration = null;
        java.lang.String viewModelPersons = null;
        boolean viewModelSelected = false;
        dk.brarono.aarstiderne.viewmodels.MealItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every string stays null, both listeners stay null and
                // selected stays false. Texts are then cleared, clicks removed, and the action
                // card is passed false.
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.getDescription()
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.persons
                    viewModelPersons = viewModel.getPersons();
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();
                    // read viewModel::openMenuDetails
                    if (detailClickListener == null) {
                        detailClickListener = new OverviewCardDetailClickListener();
                    }
                    // Both listeners are created once and repointed at the current view model.
                    // setValue returns this here because the view model is non-null.
                    viewModelOpenMenuDetailsListener = detailClickListener.setValue(viewModel);
                    // read viewModel::openMealboxDetails
                    if (cardClickListener == null) {
                        cardClickListener = new OverviewCardClickListener();
                    }
                    viewModelOpenMealboxDetailsListener = cardClickListener.setValue(viewModel);
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.getPrice()
                    viewModelPrice = viewModel.getPrice();
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image is chosen from the subtitle string, not the name, using the
            // MOBILE_OVERVIEW image type. The false flag and the null drawable are passed as they
            // stand.
            dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings.bindMealBoxImage(this.imageView, viewModelSubtitle, dk.brarono.aarstiderne.viewmodels.binding.MealBoxImageType.MOBILE_OVERVIEW, false, (android.graphics.drawable.Drawable) null);
            this.contentLayout.setOnClickListener(viewModelOpenMealboxDetailsListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelName);
            // The price goes through setTextWithBigTags on the custom text view instead of a plain
            // setText.
            dk.brarono.aarstiderne.viewmodels.binding.CustomTextViewBindings.setTextWithBigTags(this.priceText, viewModelPrice);
            // The views are filled crosswise: subtitleText shows persons, labelText the
            // description and valueText the duration.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelPersons);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelDuration);
            // The action card opens menu details, while the content layout opens mealbox details.
            this.actionCard.setOnClickListener(viewModelOpenMenuDetailsListener);
            // selected is boxed to Boolean for ViewBindings.setVisible.
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.setVisible(this.actionCard, java.lang.Boolean.valueOf(viewModelSelected));
        }
    }
    // Listener Stub Implementations
    public static class OverviewCardClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.MealItemViewModel value;
        public OverviewCardClickListener setValue(dk.brarono.aarstiderne.viewmodels.MealItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while attached, since this binding attaches the listener only
            // after setValue with a non-null view model.
            this.value.openMealboxDetails(arg0); 
        }
    }
    public static class OverviewCardDetailClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.MealItemViewModel value;
        public OverviewCardDetailClickListener setValue(dk.brarono.aarstiderne.viewmodels.MealItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMenuDetails(arg0); 
        }
    }
}
