/*
 * Binds an OrderLineViewModel onto an order line card: texts, two image URLs, visibilities, and
 * click and long-click handlers on the inner layout. Three dirty bits drive rebinding: 0x1 when
 * the view model's selected ObservableBoolean changes, 0x2 when a new view model is set, and 0x4
 * from invalidateAll. Setters and the observable callback only raise bits and request a rebind.
 * executeBindings later snapshots the bits under the lock and refreshes only the views those bits
 * cover. Selection toggles which of the two images is visible, while the other values are reread
 * only for a new view model or a full invalidation.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.OrderLineViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;

public class ProductCardBinding2 extends ItemOrderSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The space and barrier views are located by id into slots 9 and 10 of the 11-slot array,
        // which the constructor then casts to Space and Barrier.
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.imageBarrier, 10);
    }

    private final CustomCardView cardView;
    private final ConstraintLayout rootLayout;
    /**
     * Created lazily on the first pass that has a view model, then reused; each pass repoints them
     * at the current view model.
     */
    private ClickListener mClickListener;
    private LongClickListener mLongClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ProductCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, index 0, in which
        // executeBindings registers the selected flag.
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (Barrier) bindings[10]
                , (TextView) bindings[7]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (ImageView) bindings[2]
                , (Space) bindings[9]
                , (TextView) bindings[5]
        );
        // Clears the tags the layout used to mark bound views, since mapBindings has already
        // placed these views in the array.
        this.headerText.setTag(null);
        this.valueText.setTag(null);
        this.cardView = (CustomCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.chevronImage.setTag(null);
        this.countText.setTag(null);
        this.setRootTag(root);
        // Ensures the first pass binds everything, including the card margin settings guarded by
        // bit 0x4.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone passes both the 0x6 and 0x7 checks in
            // executeBindings, so it already refreshes every view and also applies the card
            // settings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including from construction until the first pass clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Must match the id setViewModel passes to notifyPropertyChanged; any other id returns
        // false, so the caller knows this binding has no such variable.
        if (16 == variableId) {
            setViewModel((OrderLineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OrderLineViewModel viewModel) {
        // Bit 0x2 passes both the 0x6 and 0x7 checks, so the next pass rereads every view model
        // value and re-registers the selected flag, but skips the card settings that only 0x4
        // applies.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable, the selected flag; a true result tells
                // the base class that a rebind is needed.
                return onStatusChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onStatusChanged(ObservableBoolean Status, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            // Bit 0x1 alone fails the 0x6 checks, so a selection change only reapplies the two
            // image visibilities.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use, so a bit raised while bindings
        // run is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconImageVisibility = 0;
        int chevronImageVisibility = 0;
        ObservableBoolean Status = null;
        String viewModelSelectedNote = null;
        String viewModelSubtitle = null;
        int viewModelSubtitleVisibility = 0;
        int headerTextVisibility = 0;
        String viewModelUnit = null;
        OrderLineViewModel viewModel = this.mViewModel;
        String viewModelSearchKey = null;
        String viewModelTitle = null;
        String viewModelDeselectedNote = null;
        SpannedString viewModelStrikePrice = null;
        int priceTextVisibility = 0;
        boolean viewModelPriceChanged = false;
        ClickListener viewModelClickListener = null;
        LongClickListener viewModelLongClickListenerAndroidViewViewOnLongClickListenerMInfoClickAViewModelClickListener = null;

        // Entered for any of the three bits. Reading the selected flag here re-registers slot 0 on
        // every pass, so a new view model's flag replaces the old one, and a null view model
        // clears the registration.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.Status
                    Status = viewModel.getSelected();
                }
            updateRegistration(0, Status);


                boolean StatusGet = false;
                // A null view model or null flag leaves StatusGet false, which counts as not
                // selected.
                if (Status != null) {
                    // read viewModel.Status.get()
                    StatusGet = Status.get();
                }


                    if((dirtyFlags & 0x7L) != 0) {
                        if(StatusGet) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // Example: selected true gives chevron 8 (View.GONE) and icon 0
                    // (View.VISIBLE); false swaps them, so only one of the two images shows at a
                    // time.
                    if(StatusGet) {
                            chevronImageVisibility = 8;
                    } else {
                            chevronImageVisibility = 0;
                    }
                    if(StatusGet) {
                            iconImageVisibility = 0;
                    } else {
                            iconImageVisibility = 8;
                    }
        }
        // Runs for a new view model or a full invalidation, never for a selection change alone.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.Unit
                    viewModelUnit = viewModel.getUnit();
                    // read viewModel.Title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.priceChanged
                    viewModelPriceChanged = viewModel.getPriceChanged();
                    // Reusing one listener object means setViewModel hands back the same instance,
                    // now pointing at the current view model.
                    if (mClickListener == null) {
                        mClickListener = new ClickListener();
                    }
                    viewModelClickListener = mClickListener.setViewModel(viewModel);
                    // read viewModel.SelectedNote
                    viewModelSelectedNote = viewModel.getSelectedNote();
                    // read viewModel.SearchKey
                    viewModelSearchKey = viewModel.getSearchKey();
                    // read viewModel.DeselectedNote
                    viewModelDeselectedNote = viewModel.getDeselectedNote();
                    // read viewModel.strikePrice
                    viewModelStrikePrice = viewModel.getStrikePrice();
                    if (mLongClickListener == null) {
                        mLongClickListener = new LongClickListener();
                    }
                    viewModelLongClickListenerAndroidViewViewOnLongClickListenerMInfoClickAViewModelClickListener = mLongClickListener.setViewModel(viewModel);
                    // read viewModel.Subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelPriceChanged) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }



                    // read viewModel.priceChanged ? View.VISIBLE : View.GONE
                    priceTextVisibility = ((viewModelPriceChanged) ? (View.VISIBLE) : (View.GONE));
                    // read TextUtils.isEmpty(viewModel.SearchKey)
                    boolean viewModelSearchKeyEmpty = TextUtils.isEmpty(viewModelSearchKey);
                    // read TextUtils.isEmpty(viewModel.Subtitle)
                    boolean viewModelSubtitleEmpty = TextUtils.isEmpty(viewModelSubtitle);
                    // Example: a null or empty SearchKey gives headerText GONE; an empty Subtitle
                    // likewise hides countText; priceChanged false hides priceText.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if(viewModelSearchKeyEmpty) {
                                dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read !TextUtils.isEmpty(viewModel.Subtitle) ? View.VISIBLE : View.GONE
                    viewModelSubtitleVisibility = ((!viewModelSubtitleEmpty) ? (View.VISIBLE) : (View.GONE));


                        // read !TextUtils.isEmpty(viewModel.SearchKey) ? View.VISIBLE : View.GONE
                        headerTextVisibility = ((!viewModelSearchKeyEmpty) ? (View.VISIBLE) : (View.GONE));
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelSubtitleEmpty) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // With a null view model this sets every text and image URL to null, removes both
        // listeners, and hides header, price and count, since all checks see empty strings and
        // false.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.headerText, viewModelSearchKey);
            this.headerText.setVisibility(headerTextVisibility);
            TextViewBindingAdapter.setText(this.valueText, viewModelUnit);
            // The inner layout, not the card, receives the listeners; a null listener removes any
            // earlier one.
            this.rootLayout.setOnClickListener(viewModelClickListener);
            this.rootLayout.setOnLongClickListener(viewModelLongClickListenerAndroidViewViewOnLongClickListenerMInfoClickAViewModelClickListener);
            // iconImage takes SelectedNote as its URL and chevronImage takes DeselectedNote; which
            // of the two shows is decided separately by the selection visibilities applied at the
            // end.
            dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings.bindImageUrl(this.iconImage, viewModelSelectedNote, false, false);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.priceText, viewModelStrikePrice);
            this.priceText.setVisibility(priceTextVisibility);
            dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings.bindImageUrl(this.chevronImage, viewModelDeselectedNote, false, false);
            TextViewBindingAdapter.setText(this.countText, viewModelSubtitle);
            this.countText.setVisibility(viewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Applied only under 0x4, i.e. after construction or invalidateAll; setting a view
            // model does not repeat these card settings.
            this.cardView.setBottomMarginDisabled(true);
            this.cardView.setApplyMargins(false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.iconImage.setVisibility(iconImageVisibility);
            this.chevronImage.setVisibility(chevronImageVisibility);
        }
    }

    /**
     * setViewModel returns null for a null model, so no listener is attached and onClick is never
     * reached with a null value.
     */
    public static class ClickListener implements android.view.View.OnClickListener {
        private OrderLineViewModel value;

        public ClickListener setViewModel(OrderLineViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onDetailsClick(arg0);
        }
    }

    /**
     * Same pattern for long clicks; the result of onInfoClick is returned so the platform learns
     * whether the long click was consumed.
     */
    public static class LongClickListener implements android.view.View.OnLongClickListener {
        private OrderLineViewModel value;

        public LongClickListener setViewModel(OrderLineViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public boolean onLongClick(View arg0) {
            return this.value.onInfoClick(arg0);
        }
    }
}
