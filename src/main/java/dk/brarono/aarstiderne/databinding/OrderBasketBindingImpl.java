/*
 * Binds the item_order_basket views to a product, a second product and a BasketPage view model,
 * tracking changes in a dirty-bit mask so that only the affected views are rewritten. Setters and
 * observable callbacks OR bits into mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later snapshots and clears the mask, reads values for each matching bit group
 * and pushes them to the views. Bits 0x1 to 0x20 belong to the six observables registered in slots
 * 0 to 5, and 0x40, 0x80 and 0x100 to the three variables. Bit 0x200 marks a full invalidation.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.BasketPage;

public class OrderBasketBindingImpl extends OrderBasketBinding {

    /**
     * Both are passed to mapBindings as null, so no included layouts and no id-only views are
     * mapped, and all twenty views arrive in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView10;
    private final dk.brarono.aarstiderne.views.CustomCardView mboundView11;
    private final android.widget.FrameLayout mboundView12;
    private final android.widget.ImageView mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.view.View mboundView17;
    private final dk.brarono.aarstiderne.views.CustomCardView mboundView18;
    private final android.widget.TextView mboundView19;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.FrameLayout mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private OrderBasketBindingImpl.OrderBasketClickListener mViewModelOnPickSlotAndroidViewViewOnClickListener;

    public OrderBasketBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 20 bound views into an array indexed the same way as the
        // mboundViewN fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private OrderBasketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (0 to 5) that executeBindings passes to
        // updateRegistration, so registering another observable means raising it.
        super(bindingComponent, root, 6);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (dk.brarono.aarstiderne.views.CustomCardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (dk.brarono.aarstiderne.views.CustomCardView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links this binding to its root view. invalidateAll must come after every
        // field assignment, because the rebind it schedules writes to those views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x200 alone already matches every mask in
            // executeBindings.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including one set by an observable callback whose pass has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the ones the setters pass to notifyPropertyChanged: 12 for product, 1 for
        // otherProduct and 16 for viewModel. An unknown id returns false and changes nothing,
        // while a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (12 == variableId) {
            setProduct((Product) variable);
        } else if (1 == variableId) {
            setOtherProduct((Product) variable);
        } else if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.deliveryoptions.BasketPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(Product product) {
        // The field is written before its bit is set, so the pass that requestRebind triggers sees
        // the new value. As an example, 0x40 & 0x240 is non-zero while 0x40 & 0x33f is zero, so a
        // new product redraws only its three texts and skips every view model read.
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setOtherProduct(Product otherProduct) {
        // 0x80 matches only mask 0x280, which drives the three otherProduct texts on mboundView14
        // to mboundView16.
        this.otherProduct = otherProduct;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BasketPage viewModel) {
        // 0x100 is part of every view model mask (0x33f, 0x301 to 0x320 and 0x300). Replacing the
        // view model therefore re-reads all of its fields and re-registers every observable slot.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; the cases must stay in step with
        // those slots (0 canEdit, 1 selectedSlot, 2 hasBasket, 3 hasExtra, 4 hasMultiple, 5 slot).
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlagA((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelPrice((android.databinding.ObservableField<dk.brarono.aarstiderne.shared.entities.NamedCount>) object, fieldId);
            case 2:
                return onChangeViewModelFlagB((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelFlagC((android.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelFlagD((android.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelOtherPrice((android.databinding.ObservableField<dk.brarono.aarstiderne.shared.entities.NamedCount>) object, fieldId);
        }
        // A slot without a case returns false, which reports no change, so no rebind follows.
        return false;
    }
    /**
     * fieldId 0 is the whole-value notification that ObservableBoolean and ObservableField send on
     * set. Only that id marks bit 0x1 (canEdit) dirty and returns true, so the binding schedules
     * another pass.
     */
    private boolean onChangeViewModelFlagA(android.databinding.ObservableBoolean ViewModelFlagA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for selectedSlot, which marks bit 0x2.
     */
    private boolean onChangeViewModelPrice(android.databinding.ObservableField<dk.brarono.aarstiderne.shared.entities.NamedCount> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for hasBasket, which marks bit 0x4.
     */
    private boolean onChangeViewModelFlagB(android.databinding.ObservableBoolean ViewModelFlagB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for hasExtra, which marks bit 0x8.
     */
    private boolean onChangeViewModelFlagC(android.databinding.ObservableBoolean ViewModelFlagC, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for hasMultiple, which marks bit 0x10.
     */
    private boolean onChangeViewModelFlagD(android.databinding.ObservableBoolean ViewModelFlagD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot, which marks bit 0x20.
     */
    private boolean onChangeViewModelOtherPrice(android.databinding.ObservableField<dk.brarono.aarstiderne.shared.entities.NamedCount> ViewModelOtherPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change arriving while views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        java.lang.String productSubtitle = null;
        java.lang.String productPrice = null;
        // Each variable is copied to a local once, so a whole pass works from one consistent set
        // of values even if a setter runs meanwhile.
        dk.brarono.aarstiderne.shared.entities.Product product = this.product;
        java.lang.String otherProductSubtitle = null;
        java.lang.String otherProductPrice = null;
        java.lang.String otherProductName = null;
        dk.brarono.aarstiderne.shared.entities.Product otherProduct = this.otherProduct;
        dk.brarono.aarstiderne.viewmodels.deliveryoptions.BasketPage viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelFlagA = null;
        boolean viewModelFlagAGet = false;
        int viewModelFlagAViewGoneViewVisible = 0;
        int viewModelFlagAViewVisibleViewGone = 0;
        android.databinding.ObservableField<dk.brarono.aarstiderne.shared.entities.NamedCount> viewModelSelectedSlot = null;
        dk.brarono.aarstiderne.shared.entities.NamedCount viewModelSelectedSlotGet = null;
        android.databinding.ObservableBoolean viewModelFlagB = null;
        boolean viewModelFlagBGet = false;
        int viewModelFlagBViewVisibleViewGone = 0;
        android.databinding.ObservableBoolean viewModelFlagC = null;
        boolean viewModelFlagCGet = false;
        int viewModelFlagCViewVisibleViewGone = 0;
        android.databinding.ObservableBoolean viewModelFlagD = null;
        boolean viewModelFlagDGet = false;
        int viewModelFlagDViewVisibleViewGone = 0;
        android.databinding.ObservableField<dk.brarono.aarstiderne.shared.entities.NamedCount> viewModelSlot = null;
        dk.brarono.aarstiderne.shared.entities.NamedCount viewModelSlotGet = null;
        java.lang.String viewModelTitle = null;
        OrderBasketBindingImpl.OrderBasketClickListener viewModelOnPickSlotAndroidViewViewOnClickListener = null;
        android.view.View.OnLongClickListener viewModelOnEditLongClickAndroidViewViewOnLongClickListener = null;
        android.view.View.OnLongClickListener viewModelOnExtraLongClickAndroidViewViewOnLongClickListener = null;
        java.lang.String viewModelPrimaryImageUrl = null;
        java.lang.String viewModelSecondaryImageUrl = null;
        java.lang.String viewModelOtherImageUrl = null;


        if ((dirtyFlags & 0x240L) != 0) {


            // A null product leaves the three strings null, and null is then written to the text
            // views instead of keeping the old text.
            if (product != null) {
                // read product.name
                productName = product.getName();
                // read product.price
                productPrice = product.getPrice();
                // read product.subtitle
                productSubtitle = product.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {


            if (otherProduct != null) {
                // read otherProduct.subtitle
                otherProductSubtitle = otherProduct.getSubtitle();
                // read otherProduct.price
                otherProductPrice = otherProduct.getPrice();
                // read otherProduct.name
                otherProductName = otherProduct.getName();
            }
        }
        // 0x33f is the union of the full-invalidation bit, the view model bit and all six
        // observable bits. When only a product changes, none of the view model reads run.
        if ((dirtyFlags & 0x33fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.canEdit
                    viewModelFlagA = viewModel != null ? viewModel.canEdit : null;
                    // Registering in slot 0 makes later canEdit.set calls reach case 0 of
                    // onFieldChange, which then marks 0x1.
                    updateRegistration(0, viewModelFlagA);


                    if (viewModelFlagA != null) {
                        // read viewModel.canEdit.get()
                        viewModelFlagAGet = viewModelFlagA.get();
                    }
                // Worked values: canEdit true gives 8 (View.GONE) to mboundView4 and 0
                // (View.VISIBLE) to mboundView5. False, or a null view model, gives the reverse,
                // so exactly one of the two images shows.
                if((dirtyFlags & 0x301L) != 0) {
                    // These extra bits are set only in the local copy and never stored back into
                    // mDirtyFlags.
                    if(viewModelFlagAGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.canEdit.get() ? View.GONE : View.VISIBLE
                    viewModelFlagAViewGoneViewVisible = ((viewModelFlagAGet) ? (8) : (0));
                    // read viewModel.canEdit.get() ? View.VISIBLE : View.GONE
                    viewModelFlagAViewVisibleViewGone = ((viewModelFlagAGet) ? (0) : (8));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.selectedSlot
                    viewModelSelectedSlot = viewModel != null ? viewModel.selectedSlot : null;
                    // Slot 1 is matched by case 1 of onFieldChange, and the value read here feeds
                    // mboundView9 through setDeliveryFrequency.
                    updateRegistration(1, viewModelSelectedSlot);


                    if (viewModelSelectedSlot != null) {
                        // read viewModel.selectedSlot.get()
                        viewModelSelectedSlotGet = viewModelSelectedSlot.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel.hasBasket
                    viewModelFlagB = viewModel != null ? viewModel.hasBasket : null;
                    updateRegistration(2, viewModelFlagB);


                    if (viewModelFlagB != null) {
                        // read viewModel.hasBasket.get()
                        viewModelFlagBGet = viewModelFlagB.get();
                    }
                // hasBasket true gives mboundView2 visibility 0 (visible). False, or a null view
                // model, gives 8 (gone).
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelFlagBGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.hasBasket.get() ? View.VISIBLE : View.GONE
                    viewModelFlagBViewVisibleViewGone = ((viewModelFlagBGet) ? (0) : (8));

            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel.hasExtra
                    viewModelFlagC = viewModel != null ? viewModel.hasExtra : null;
                    updateRegistration(3, viewModelFlagC);


                    if (viewModelFlagC != null) {
                        // read viewModel.hasExtra.get()
                        viewModelFlagCGet = viewModelFlagC.get();
                    }
                // hasExtra sets one visibility that is shared by mboundView11, mboundView17 and
                // mboundView18, so those three always show or hide together.
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelFlagCGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.hasExtra.get() ? View.VISIBLE : View.GONE
                    viewModelFlagCViewVisibleViewGone = ((viewModelFlagCGet) ? (0) : (8));

            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel.hasMultiple
                    viewModelFlagD = viewModel != null ? viewModel.hasMultiple : null;
                    updateRegistration(4, viewModelFlagD);


                    if (viewModelFlagD != null) {
                        // read viewModel.hasMultiple.get()
                        viewModelFlagDGet = viewModelFlagD.get();
                    }
                // hasMultiple decides only the visibility of mboundView10. That view's click
                // listener comes from the 0x300 block instead.
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelFlagDGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.hasMultiple.get() ? View.VISIBLE : View.GONE
                    viewModelFlagDViewVisibleViewGone = ((viewModelFlagDGet) ? (0) : (8));

            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel.slot
                    viewModelSlot = viewModel != null ? viewModel.slot : null;
                    // slot feeds mboundView19 and has its own bit, 0x20, so it and selectedSlot
                    // update their texts independently.
                    updateRegistration(5, viewModelSlot);


                    if (viewModelSlot != null) {
                        // read viewModel.slot.get()
                        viewModelSlotGet = viewModelSlot.get();
                    }
            }
            // These fields are read only when the mask is 0x300, which means a new view model or a
            // full invalidation. They are not registered as observables, so changing them on the
            // current view model shows nothing until setViewModel or invalidateAll runs.
            if ((dirtyFlags & 0x300L) != 0) {

                // With a null view model every value here stays null. The title is then written as
                // null, and the click and long-click listeners are removed from their views.
                if (viewModel != null) {
                    // read viewModel.onExtraLongClick
                    viewModelOnExtraLongClickAndroidViewViewOnLongClickListener = viewModel.onExtraLongClick;
                    // read viewModel.dateText
                    viewModelTitle = viewModel.dateText;
                    // read viewModel.onEditLongClick
                    viewModelOnEditLongClickAndroidViewViewOnLongClickListener = viewModel.onEditLongClick;
                    // read viewModel.productName
                    viewModelOtherImageUrl = viewModel.productName;
                    // read viewModel.nameText
                    viewModelSecondaryImageUrl = viewModel.nameText;
                    // read viewModel.deliveryText
                    viewModelPrimaryImageUrl = viewModel.deliveryText;
                    // read viewModel::onPickSlot
                    viewModelOnPickSlotAndroidViewViewOnClickListener = ((mViewModelOnPickSlotAndroidViewViewOnClickListener == null) ? (mViewModelOnPickSlotAndroidViewViewOnClickListener = new OrderBasketBindingImpl.OrderBasketClickListener()) : mViewModelOnPickSlotAndroidViewViewOnClickListener).setViewModel(viewModel);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView4.setVisibility(viewModelFlagAViewGoneViewVisible);
            this.mboundView5.setVisibility(viewModelFlagAViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // mboundView1 receives dateText. mboundView13, mboundView4 and mboundView5 are passed
            // to bindImageUrl with productName, deliveryText and nameText respectively.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            this.mboundView10.setOnClickListener(viewModelOnPickSlotAndroidViewViewOnClickListener);
            this.mboundView12.setOnLongClickListener(viewModelOnExtraLongClickAndroidViewViewOnLongClickListener);
            dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings.bindImageUrl(this.mboundView13, viewModelOtherImageUrl, false, false);
            // mboundView3 gets the long-click listener from onEditLongClick, and mboundView12
            // (above) the one from onExtraLongClick.
            this.mboundView3.setOnLongClickListener(viewModelOnEditLongClickAndroidViewViewOnLongClickListener);
            dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings.bindImageUrl(this.mboundView4, viewModelPrimaryImageUrl, false, false);
            dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings.bindImageUrl(this.mboundView5, viewModelSecondaryImageUrl, false, false);
        }
        // Visibility here follows hasMultiple, while the click listener on the same view was set
        // in the 0x300 block.
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView10.setVisibility(viewModelFlagDViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView11.setVisibility(viewModelFlagCViewVisibleViewGone);
            this.mboundView17.setVisibility(viewModelFlagCViewVisibleViewGone);
            this.mboundView18.setVisibility(viewModelFlagCViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, otherProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, otherProductSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, otherProductPrice);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // slot drives mboundView19 here, while selectedSlot drives mboundView9 further down,
            // each through its own mask.
            dk.brarono.aarstiderne.viewmodels.binding.TextBindings.setDeliveryFrequency(this.mboundView19, viewModelSlotGet, false);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView2.setVisibility(viewModelFlagBViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, productName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, productSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, productPrice);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            dk.brarono.aarstiderne.viewmodels.binding.TextBindings.setDeliveryFrequency(this.mboundView9, viewModelSelectedSlotGet, false);
        }
    }
    // Listener Stub Implementations
    public static class OrderBasketClickListener implements android.view.View.OnClickListener{
        /**
         * Retargeted on each view model pass, so one listener object serves successive view
         * models.
         */
        private dk.brarono.aarstiderne.viewmodels.deliveryoptions.BasketPage value;
        public OrderBasketClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.deliveryoptions.BasketPage value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to remove the listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onPickSlot. executeBindings installs this listener only
            // when the view model is non-null.
            this.value.onPickSlot(arg0);
        }
    }
}
