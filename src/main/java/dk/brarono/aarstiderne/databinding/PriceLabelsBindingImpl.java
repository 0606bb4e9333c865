/*
 * Binds a delivery option item to a card of price labels. The item's plain fields (name, subtitle,
 * price, availability and click target) are applied when the item changes. Its observable selected
 * flag is watched through local field slot 0 and drives the text colours. setViewModel and
 * onChangeViewModelSelected set bits in a shared dirty word under a lock; executeBindings swaps
 * the word out, derives visibility and colours, then writes only the views whose inputs are dirty.
 * The colours are highlighted only when the option is both selected and available.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.binding.CardViewBindings;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionItem;
import dk.brarono.aarstiderne.views.CustomCardView;

public class PriceLabelsBindingImpl extends PriceLabelsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CustomCardView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView label;
    // variables
    private PriceLabelsBindingImpl.PriceClickHandler clickHandler;

    // dirty flag: 0x1 viewModel.selected, 0x2 viewModel, 0x4 initial bind
    private  long dirtyFlags = 0xffffffffffffffffL;

    public PriceLabelsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PriceLabelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the selected observable. Bindings 4 and 2 are the title
        // and subtitle views handed to the base class.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Index 0 is the card, 1 the clickable row and 3 the label that shows the subtitle text.
        this.mboundView0 = (CustomCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.label = (TextView) bindings[3];
        this.label.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-bind bit 0x4. Both the 0x7 and 0x6 masks below include it,
                // so every view is written on the next pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted and routed to setViewModel; other ids return false.
        if (16 == variableId) {
            setViewModel((DeliveryOptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, so the next pass rereads every plain field and re-registers slot 0 against the new
     * item's selected flag.
     */
    public void setViewModel(DeliveryOptionItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean.set emits. Only then is 0x1
        // set and true returned, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock means a selected toggle arriving mid-pass sets fresh bits
            // for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        DeliveryOptionItem viewModel = this.viewModel;
        boolean viewModelSelectedGet;
        String viewModelName;
        int priceVisibility;
        String viewModelSubtitle;
        PriceLabelsBindingImpl.PriceClickHandler viewModelClickHandler;
        boolean viewModelAvailable;
        String viewModelPrice;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 covers the item and the initial bind. A pass caused only by a selected change
            // (0x1) skips rereading the plain fields.
            long viewModelDirty = dirtyFlags & 0x6L;
            if (viewModelDirty != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                    viewModelName = viewModel.name;
                    if (clickHandler == null) {
                        clickHandler = new PriceLabelsBindingImpl.PriceClickHandler();
                    }
                    viewModelClickHandler = clickHandler.setValue(viewModel);
                    viewModelAvailable = viewModel.available;
                    viewModelPrice = viewModel.price;
                }
                else {
                    viewModelPrice = null;
                    viewModelSubtitle = null;
                    viewModelClickHandler = null;
                    viewModelAvailable = false;
                    viewModelName = null;
                }
                // A null price hides titleView, which is the view that shows the price. Example:
                // price "49" gives VISIBLE, while null gives GONE.
                boolean viewModelPriceNull = (viewModelPrice) == (null);
                priceVisibility = viewModelPriceNull ? View.GONE : View.VISIBLE;
                if(viewModelPriceNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            else {
                // These placeholders are never written to views on a selected-only pass, because
                // the 0x6 block below is skipped.
                viewModelName = null;
                priceVisibility = 0;
                viewModelSubtitle = null;
                viewModelClickHandler = null;
                viewModelAvailable = false;
                viewModelPrice = null;
            }

            ObservableBoolean viewModelSelected;
            if (viewModel != null) {
                viewModelSelected = viewModel.selected;
            }
            else {
                viewModelSelected = null;
            }
            // Registering on every pass moves the listener from a previous item's selected flag to
            // the current one, or drops it when the item is null.
            updateRegistration(0, viewModelSelected);
            // A null item or a null flag reads as not selected.
            viewModelSelectedGet = ((viewModelSelected) != (null)) ? (viewModelSelected.get()) : (false);

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            viewModelSelectedGet = false;
            viewModelName = null;
            priceVisibility = 0;
            viewModelSubtitle = null;
            viewModelClickHandler = null;
            viewModelAvailable = false;
            viewModelPrice = null;
        }

        // availability is only needed for the colors when the option is selected
        if ((dirtyFlags & 0x40L) != 0 && viewModel != null) {
            viewModelAvailable = viewModel.available;
        }

        int subtitleTextColor;
        int titleTextColor;
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: selected and unavailable gives grey for both texts. Selected and available
            // gives the primary colour for the title and red for the subtitle.
            boolean highlighted = viewModelSelectedGet ? viewModelAvailable : false;
            if(highlighted) {
                    dirtyFlags |= 0x100L | 0x400L;
            }
            else {
                    dirtyFlags |= 0x80L | 0x200L;
            }
            int subtitleColorRes = highlighted ? R.color.red_text_color : R.color.light_grey_text_color;
            int titleColorRes = highlighted ? R.color.colorPrimary : R.color.light_grey_text_color;
            // Colours are resolved from the root view's context on each pass the 0x7 mask covers.
            subtitleTextColor = ContextCompat.getColor(getRoot().getContext(), subtitleColorRes);
            titleTextColor = ContextCompat.getColor(getRoot().getContext(), titleColorRes);
        }
        else {
            subtitleTextColor = 0;
            titleTextColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // An unavailable item disables both the card state and the row. A null item also
            // leaves the row without a click listener.
            CardViewBindings.applyEnabledState(this.mboundView0, viewModelAvailable, false);
            this.mboundView1.setEnabled(viewModelAvailable);
            this.mboundView1.setOnClickListener(viewModelClickHandler);
            // The pairing crosses names: label shows the subtitle, titleView shows the price and
            // subtitleView shows the name.
            TextViewBindingAdapter.setText(this.label, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.titleView, viewModelPrice);
            this.titleView.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelName);
        }
        // Colours are written on every pass under 0x7, including selected-only ones, so toggling
        // selection recolours without touching the texts.
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleView.setTextColor(titleTextColor);
            this.subtitleView.setTextColor(subtitleTextColor);
        }
    }

    /**
     * Created lazily and reused. setValue returns null for a null item, so the row's listener is
     * cleared.
     */
    public static class PriceClickHandler implements View.OnClickListener{
        private DeliveryOptionItem value;
        public PriceClickHandler setValue(DeliveryOptionItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the item given at the last setValue.
            this.value.onClick(arg0); 
        }
    }
}
