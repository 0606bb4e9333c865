/*
 * Binds a 14-view item layout, with one included alternative-date layout, to a Product and a
 * DeliveryChoicePage view model. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under a lock and reads only
 * the values whose bits are set. It re-registers listeners on observable slots 0 to 6 and pushes
 * the values into the views. The included binding is invalidated, checked and executed together
 * with this one, and a single cached OnClickHandler forwards button clicks to the current view
 * model.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.NamedCount;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.TextBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ViewBindings;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryChoicePage;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionItem;
import dk.brarono.aarstiderne.viewmodels.dialogs.DeliveryDayViewModel;

public class ProductItemBinding3 extends OrderDaySelectBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 14 binding slots, and slot 11 (the dialog FrameLayout) holds the included
        // dialog_order_alternative_date layout, whose binding lands in slot 12.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(11, 
            new String[] {"dialog_order_alternative_date"},
            new int[] {12},
            new int[] {R.layout.dialog_order_alternative_date});
        sViewsWithIds = new SparseIntArray();
        // The scroll_content view is located by id rather than by tag and ends up in slot 13,
        // which the constructor hands to the superclass as the NestedScrollView.
        sViewsWithIds.put(R.id.scroll_content, 13);
    }
    private final android.widget.FrameLayout mBackground;
    private final android.widget.ImageView mProductImage;
    private final android.widget.TextView mProductName;
    private final android.widget.FrameLayout mDialogContainer;
    private final DialogHeaderBinding mAlternativeDateBinding;
    private final android.widget.ImageView mFavoriteImage;
    private final android.widget.TextView mPriceText;
    private final android.widget.TextView mUnitText;
    private final android.widget.TextView mDescriptionText;
    private final android.widget.LinearLayout mAddButton;
    private final android.widget.TextView mQuantityText;
    private final android.widget.TextView mTotalText;
    private OnClickHandler mClickHandler;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x200
     * before the first bind runs.
     */
    private long mDirtyFlags = -1;
    public ProductItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 14-element array indexed by the slot numbers
        // used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 is the number of observable listener slots, matching cases 0 to 6 in
        // onFieldChange; slot 8 is the RecyclerView and slot 13 the scroll view.
        super(bindingComponent, root, 7, (android.support.v7.widget.RecyclerView) bindings[8], (android.support.v4.widget.NestedScrollView) bindings[13]
        );
        this.mBackground = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view, leaving the
        // tag free for other use; the same step follows each view below.
        this.mBackground.setTag(null);
        this.mProductImage = (android.widget.ImageView) bindings[1];
        this.mProductImage.setTag(null);
        this.mProductName = (android.widget.TextView) bindings[10];
        this.mProductName.setTag(null);
        this.mDialogContainer = (android.widget.FrameLayout) bindings[11];
        this.mDialogContainer.setTag(null);
        this.mAlternativeDateBinding = (DialogHeaderBinding) bindings[12];
        // Registers the included binding as a child of this one, tying the included layout's
        // binding to this binding.
        setContainedBinding(this.mAlternativeDateBinding);
        this.mFavoriteImage = (android.widget.ImageView) bindings[2];
        this.mFavoriteImage.setTag(null);
        this.mPriceText = (android.widget.TextView) bindings[3];
        this.mPriceText.setTag(null);
        this.mUnitText = (android.widget.TextView) bindings[4];
        this.mUnitText.setTag(null);
        this.mDescriptionText = (android.widget.TextView) bindings[5];
        this.mDescriptionText.setTag(null);
        this.mAddButton = (android.widget.LinearLayout) bindings[6];
        this.mAddButton.setTag(null);
        this.mQuantityText = (android.widget.TextView) bindings[7];
        this.mQuantityText.setTag(null);
        this.mTotalText = (android.widget.TextView) bindings[9];
        this.mTotalText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a complete first bind, because the field values are not yet pushed into the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 (full rebind) is part of every mask tested in
                // executeBindings, so this one bit makes every section run, for example 0x200 &
                // 0x301 != 0.
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated too, so its views refresh when executeBindingsOn
        // runs at the end of this binding's pass.
        mAlternativeDateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or the included binding still
            // has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mAlternativeDateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare, so a generic caller can tell that
        // the variable was not applied.
        boolean variableSet = true;
        // 12: product variable id, 16: view model variable id
        if (12 == variableId) {
            setProduct((dk.brarono.aarstiderne.shared.entities.Product) variable);
        }
        else if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryChoicePage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(dk.brarono.aarstiderne.shared.entities.Product Product) {
        this.product = Product;
        synchronized(this) {
            // Bit 0x80 is tested only through the mask 0x280, so a new product refreshes only the
            // three product text views.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of the product property with the same id (12) that setVariable
        // dispatches on.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryChoicePage viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 appears in every view-model mask (0x301, 0x312, 0x304, 0x308, 0x320,
            // 0x300, 0x340), so replacing the view model re-reads all of its values.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateRegistration in executeBindings, and the case
        // numbers must stay in step with those calls. An unknown slot returns false, which leaves
        // the binding clean.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibilityFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeProductProductInfo((android.databinding.ObservableField<dk.brarono.aarstiderne.shared.entities.NamedCount>) object, fieldId);
            case 2 :
                return onChangeViewModelExtrasList((android.databinding.ObservableList<dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionItem>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelBusy((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityFlag(android.databinding.ObservableBoolean ViewModelVisibilityFlag, int fieldId) {
        // Slot 0 is registered on viewModel.hasSelection. Only fieldId 0, a whole-value change,
        // marks bit 0x1; any other id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductProductInfo(android.databinding.ObservableField<dk.brarono.aarstiderne.shared.entities.NamedCount> ProductProductInfo, int fieldId) {
        // Slot 1 is registered on viewModel.selectedSlot, and a change sets bit 0x2, which the
        // mask 0x312 picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtrasList(android.databinding.ObservableList<dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionItem> ViewModelExtrasList, int fieldId) {
        // Slot 2 is registered on the viewModel.options2 list, and a change sets bit 0x4, so the
        // adapter is rebound through the mask 0x304.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Slot 3 is registered on viewModel.expanded, and a change sets bit 0x8, which drives the
        // dialog container's animated visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        // Slot 4 is registered on viewModel.hasMultiple, and a change sets bit 0x10, which affects
        // both the button's enabled state and the quantity text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        // Slot 5 is registered on viewModel.selectedLabel, and a change sets bit 0x20, which
        // refreshes the name text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusy(android.databinding.ObservableBoolean ViewModelBusy, int fieldId) {
        // Slot 6 is registered on viewModel.hasOptions, and a change sets bit 0x40, which switches
        // the total text and the list visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // the bind then sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bindable field is read once into a local, so the whole pass uses one consistent
        // product and view model even if a setter runs meanwhile.
        Product product = this.product;
        DeliveryChoicePage viewModel = this.viewModel;
        java.lang.String productPrice = null;
        java.lang.String productName = null;
        java.lang.String productCategory = null;
        ObservableBoolean viewModelHasSelection = null;
        boolean viewModelHasSelectionGet = false;
        int viewModelHasSelectionViewGONEViewVISIBLE = 0;
        int viewModelHasSelectionViewVISIBLEViewGONE = 0;
        ObservableField<NamedCount> viewModelSelectedSlot = null;
        NamedCount viewModelSelectedSlotGet = null;
        ObservableBoolean viewModelHasMultiple = null;
        boolean viewModelHasMultipleGet = false;
        ObservableList<DeliveryOptionItem> viewModelOptions2 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemPicker = null;
        ObservableBoolean viewModelDialogVisible = null;
        boolean viewModelDialogVisibleGet = false;
        ObservableField<java.lang.String> viewModelSelectedLabel = null;
        java.lang.String viewModelSelectedLabelGet = null;
        java.lang.String viewModelDeliveryTitle = null;
        java.lang.String viewModelDeliveryNote = null;
        DeliveryDayViewModel viewModelDayViewModel = null;
        OnClickHandler viewModelOnPickSlot = null;
        ObservableBoolean viewModelHasOptions = null;
        boolean viewModelHasOptionsGet = false;
        int viewModelHasOptionsViewGONEViewVISIBLE = 0;
        int viewModelHasOptionsViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x280L) != 0) {
                // With a null product the three strings stay null, so the price, unit and
                // description views are set to null text.
                if (product != null) {
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.subtitle
                    productCategory = product.getSubtitle();
                    // read product.name
                    productName = product.getName();
                }
        }
        // 0x37f is every bit from 0 to 9 except the product bit 0x80, so this block runs only when
        // something related to the view model is dirty.
        if ((dirtyFlags & 0x37fL) != 0) {


                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasSelection
                            viewModelHasSelection = viewModel.hasSelection;
                        }
                        // Points listener slot 0 at the current hasSelection object, so its later
                        // changes reach onFieldChange case 0; a null view model passes null here.
                        updateRegistration(0, viewModelHasSelection);


                        if (viewModelHasSelection != null) {
                            // read viewModel.hasSelection.get()
                            viewModelHasSelectionGet = viewModelHasSelection.get();
                        }
                    if((dirtyFlags & 0x301L) != 0) {
                        if(viewModelHasSelectionGet) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read viewModel.hasSelection.get() ? View.GONE : View.VISIBLE
                        viewModelHasSelectionViewGONEViewVISIBLE = ((viewModelHasSelectionGet) ? (View.GONE) : (View.VISIBLE));
                        // read viewModel.hasSelection.get() ? View.VISIBLE : View.GONE
                        viewModelHasSelectionViewVISIBLEViewGONE = ((viewModelHasSelectionGet) ? (View.VISIBLE) : (View.GONE));
                }
                // selectedSlot and hasMultiple are read together under one mask, because the
                // quantity text uses both values and must be rebuilt when either one changes.
                if ((dirtyFlags & 0x312L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectedSlot
                            viewModelSelectedSlot = viewModel.selectedSlot;
                            // read viewModel.hasMultiple
                            viewModelHasMultiple = viewModel.hasMultiple;
                        }
                        updateRegistration(1, viewModelSelectedSlot);
                        updateRegistration(4, viewModelHasMultiple);


                        if (viewModelSelectedSlot != null) {
                            // read viewModel.selectedSlot.get()
                            viewModelSelectedSlotGet = viewModelSelectedSlot.get();
                        }
                        if (viewModelHasMultiple != null) {
                            // read viewModel.hasMultiple.get()
                            viewModelHasMultipleGet = viewModelHasMultiple.get();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        // itemPicker is a plain field read alongside the list; only options2 is
                        // observed, through slot 2.
                        if (viewModel != null) {
                            // read viewModel.options2
                            viewModelOptions2 = viewModel.options2;
                            // read viewModel.itemPicker
                            viewModelItemPicker = viewModel.itemPicker;
                        }
                        updateRegistration(2, viewModelOptions2);
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.expanded
                            viewModelDialogVisible = viewModel.expanded;
                        }
                        updateRegistration(3, viewModelDialogVisible);
                        if (viewModelDialogVisible != null) {
                            // read viewModel.expanded.get()
                            viewModelDialogVisibleGet = viewModelDialogVisible.get();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedLabel
                            viewModelSelectedLabel = viewModel.selectedLabel;
                        }
                        updateRegistration(5, viewModelSelectedLabel);


                        if (viewModelSelectedLabel != null) {
                            // read viewModel.selectedLabel.get()
                            viewModelSelectedLabelGet = viewModelSelectedLabel.get();
                        }
                }
                if ((dirtyFlags & 0x300L) != 0) {

                        // None of these four values is observed, so they refresh only when the
                        // view model is replaced or on a full rebind.
                        if (viewModel != null) {
                            // read viewModel.deliveryTitle
                            viewModelDeliveryTitle = viewModel.deliveryTitle;
                            // read viewModel.deliveryNote
                            viewModelDeliveryNote = viewModel.deliveryNote;
                            // read viewModel.options
                            viewModelDayViewModel = viewModel.options;
                            // read viewModel::onPickSlot
                            viewModelOnPickSlot = ((mClickHandler == null) ? (mClickHandler = new OnClickHandler()) : mClickHandler).setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasOptions
                            viewModelHasOptions = viewModel.hasOptions;
                        }
                        updateRegistration(6, viewModelHasOptions);
                        if (viewModelHasOptions != null) {
                            // read viewModel.hasOptions.get()
                            viewModelHasOptionsGet = viewModelHasOptions.get();
                        }
                    if((dirtyFlags & 0x340L) != 0) {
                        if(viewModelHasOptionsGet) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read viewModel.hasOptions.get() ? View.GONE : View.VISIBLE
                        viewModelHasOptionsViewGONEViewVISIBLE = ((viewModelHasOptionsGet) ? (View.GONE) : (View.VISIBLE));
                        // read viewModel.hasOptions.get() ? View.VISIBLE : View.GONE
                        viewModelHasOptionsViewVISIBLEViewGONE = ((viewModelHasOptionsGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Both visibilities come from the same hasSelection value, so exactly one of the two
            // images is visible after each bind.
            this.mProductImage.setVisibility(viewModelHasSelectionViewGONEViewVISIBLE);
            this.mFavoriteImage.setVisibility(viewModelHasSelectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            ImageViewBindings.bindImageUrl(this.mProductImage, viewModelDeliveryNote, false, false);
            // Hands the view model's options value to the included layout's binding; the included
            // binding's own views update when executeBindingsOn runs at the end.
            this.mAlternativeDateBinding.setViewModel(viewModelDayViewModel);
            ImageViewBindings.bindImageUrl(this.mFavoriteImage, viewModelDeliveryTitle, false, false);
            this.mAddButton.setOnClickListener(viewModelOnPickSlot);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.mProductName, viewModelSelectedLabelGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // When expanded is false, including a null view model, false is passed here as the
            // visibility state.
            ViewBindings.animateVisibility(this.mDialogContainer, viewModelDialogVisibleGet, true);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.mPriceText, productPrice);
            TextViewBindingAdapter.setText(this.mUnitText, productName);
            TextViewBindingAdapter.setText(this.mDescriptionText, productCategory);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The add button is enabled only while hasMultiple is true, and a null view model
            // leaves it disabled.
            this.mAddButton.setEnabled(viewModelHasMultipleGet);
        }
        if ((dirtyFlags & 0x312L) != 0) {
            // Receives both the selected slot, which may be null, and the hasMultiple flag, so the
            // text depends on the pair of values read under the mask 0x312.
            TextBindings.setDeliveryFrequency(this.mQuantityText, viewModelSelectedSlotGet, viewModelHasMultipleGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.mTotalText.setVisibility(viewModelHasOptionsViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(viewModelHasOptionsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Bit 0x200 alone guards this, so the two-column grid layout manager is set only on
            // the first bind and after invalidateAll, not on each view-model change.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Only the item binding and the options2 list are supplied, with the adapter, item-id
            // and view-holder-factory arguments passed as null; with a null view model both
            // supplied values are null too.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemPicker, viewModelOptions2, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs last so that the included binding sees the view model assigned to it earlier in
        // this pass.
        executeBindingsOn(mAlternativeDateBinding);
    }
    // Listener Stub Implementations
    public static class OnClickHandler implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to; it is replaced on each rebind in
         * which the view model is read.
         */
        private dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryChoicePage value;
        public OnClickHandler setValue(dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryChoicePage value) {
            this.value = value;
            // Returning null for a null value lets the caller install no listener instead of one
            // that would call onPickSlot on null.
            return value == null ? null : this;        
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view straight through to the view model's onPickSlot.
            value.onPickSlot(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hasSelection
        flag 1 (0x2L): viewModel.selectedSlot
        flag 2 (0x4L): viewModel.options2
        flag 3 (0x8L): viewModel.expanded
        flag 4 (0x10L): viewModel.hasMultiple
        flag 5 (0x20L): viewModel.selectedLabel
        flag 6 (0x40L): viewModel.hasOptions
        flag 7 (0x80L): product
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): full rebind
        flags 10, 11, 14, 15 (0x400L, 0x800L, 0x4000L, 0x8000L): branches of viewModel.hasOptions.get()
        flags 12, 13, 16, 17 (0x1000L, 0x2000L, 0x10000L, 0x20000L): branches of viewModel.hasSelection.get()
    flag mapping end*/
}
