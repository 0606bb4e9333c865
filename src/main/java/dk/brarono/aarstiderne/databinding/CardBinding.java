/*
 * Binds a ProductViewModel to a CardView holding one label. The label text and the click handler
 * come from the view model, and the card's background, elevation and text colour follow the
 * model's observable selected flag. Setters and the observable callback only record dirty bits and
 * request a rebind; executeBindings later reads and clears those bits under the lock and updates
 * only the views they cover. Bit 0x1 means selected changed, 0x2 means a new view model, and 0x4
 * means a full refresh.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.products.ProductViewModel;

public class CardBinding extends BaseCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final android.support.v7.widget.CardView cardView;
    private final TextView label;
    // listeners
    private CardBinding.ClickHandler clickListener;
    /**
     * Pending-change bits, guarded by synchronizing on this. The constructor's call to
     * invalidateAll replaces the initial value with 0x4.
     */
    private long dirtyFlags = -1L;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the two views into an array: the card at index 0 and the label at
        // index 1.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: slot 0 holds the selected observable.
        super(bindingComponent, root, 1);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the full-refresh bit. Every
            // section of executeBindings treats that bit as dirty.
            dirtyFlags = 0x4L;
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
        // Id 16 is the only variable this binding accepts. Any other id returns false, so the
        // caller can tell the value was ignored.
        if (16 == variableId) {
            setViewModel((ProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProductViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass redo the label, the listener and the styling.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the selected observable that executeBindings registers.
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean viewModelSelected, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the observable as a whole changed. Only bit 0x1 is set, so the next
            // pass restyles the card but leaves the label and the listener alone.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes that arrive during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedGetBoolean = false;
        java.lang.String viewModelLabel = null;
        ProductViewModel viewModel = this.viewModel;
        CardBinding.ClickHandler viewModelAndroidDatabindingViewsActionsClickSelectedClickHandler = null;
        int labelAndroidAttrTextColorLabelAndroidAttrTextColor = 0;
        int cardViewAndroidDrawableBackgroundCardViewAndroidDrawableBackground = 0;
        float cardViewResourcesDimension = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // The label and the click handler depend only on the view model, so they are
            // recomputed for bits 0x2 and 0x4 but not for a change of selected alone.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onClick, reusing the cached handler
                    if (clickListener == null) {
                        clickListener = new CardBinding.ClickHandler();
                    }
                    // The model is non-null here, so setValue returns the cached handler, now
                    // pointing at this model.
                    viewModelAndroidDatabindingViewsActionsClickSelectedClickHandler = clickListener.setValue(viewModel);
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
            }

            if (viewModel != null) {
                // read viewModel.selected
                viewModelSelected = viewModel.getSelected();
            }
            // Registers slot 0 again on every pass, so the binding listens to the current model's
            // observable and drops the old one. With a null model nothing is observed.
            updateRegistration(0, viewModelSelected);


            if (viewModelSelected != null) {
                // read viewModel.selected.get()
                viewModelSelectedGetBoolean = viewModelSelected.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelSelectedGetBoolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: selected true gives colorPrimary text, the selected background colour and
            // dp4 elevation. Selected false or a null model gives white text, the plain background
            // and dp0 elevation.
            if (viewModelSelectedGetBoolean) {

                labelAndroidAttrTextColorLabelAndroidAttrTextColor = getColorFromResource(label, com.aarstiderne.android.R.color.colorPrimary);
            } else {

                labelAndroidAttrTextColorLabelAndroidAttrTextColor = getColorFromResource(label, android.R.color.white);
            }
            if (viewModelSelectedGetBoolean) {

                cardViewAndroidDrawableBackgroundCardViewAndroidDrawableBackground = getColorFromResource(cardView, com.aarstiderne.android.R.color.menu_details_day_count_background_selected);
                cardViewResourcesDimension = cardView.getResources().getDimension(com.aarstiderne.android.R.dimen.dp4);
            } else {

                cardViewAndroidDrawableBackgroundCardViewAndroidDrawableBackground = getColorFromResource(cardView, com.aarstiderne.android.R.color.menu_details_day_count_background);
                cardViewResourcesDimension = cardView.getResources().getDimension(com.aarstiderne.android.R.dimen.dp0);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model this clears the listener and sets the label text to null.
            this.cardView.setOnClickListener(viewModelAndroidDatabindingViewsActionsClickSelectedClickHandler);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Styling is applied for any of the three bits, which includes a change of selected
            // alone.
            this.cardView.setCardBackgroundColor(cardViewAndroidDrawableBackgroundCardViewAndroidDrawableBackground);
            this.cardView.setCardElevation(cardViewResourcesDimension);
            this.label.setTextColor(labelAndroidAttrTextColorLabelAndroidAttrTextColor);
        }
    }

    /**
     * Forwards clicks to the view model's onClick; one instance is kept and retargeted on each
     * rebind.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private ProductViewModel viewModel;

        public CardBinding.ClickHandler setValue(ProductViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller clear the view's listener instead of
            // installing one with no target.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
}
