/*
 * Binds a CancelOrderViewModel onto the cancel-order dialog. setViewModel and the observed state
 * field set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock and updates only the affected views. The model's plain fields supply the title,
 * message, confirm text and whether the cancel-order button shows. Three reusable listener objects
 * route clicks on three views to the model, and the observable state picks which of the content,
 * loading and error views is visible.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.dialogs.CancelOrderViewModel;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public class DialogCancelOrderBindingImpl extends DialogCancelOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No included layouts and no views reached by id alone; every mapped view has its own index in
     * the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView1;
    /**
     * Views reached only by their bindings-array index, which is the number in each name.
     */
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.FrameLayout mboundView6;
    private final android.widget.FrameLayout mboundView7;
    private final android.widget.FrameLayout mboundView9;
    private final android.widget.FrameLayout mboundView11;
    // variables
    private OnClickListenerImpl mConfirmClickListener;
    /**
     * Together with mConfirmClickListener above: OnClickListenerImpl calls onDismissClick,
     * OnClickListenerImpl1 here calls onCancelOrderClick, and OnClickListenerImpl2 calls
     * onCancelProductClick.
     */
    private OnClickListenerImpl1 mNegativeClickListener;
    private OnClickListenerImpl2 mDismissClickListener;
    /**
     * Bits: 0x1 state changed, 0x2 view model set, 0x4 full refresh. The field starts with every
     * bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogCancelOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into a 12-slot array, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogCancelOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the state field. errorState is slot 0, the root
        // FrameLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (dk.brarono.aarstiderne.views.CustomCardView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (FrameAnimationImageView) bindings[10]
            );
        this.confirmText.setTag(null);
        this.container.setTag(null);
        this.errorState.setTag(null);
        this.loadingStateImage.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding, then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of every mask checked in executeBindings, so it alone forces a full
                // bind.
                mDirtyFlags = 0x4L;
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
        // 16 matches the id passed to notifyPropertyChanged in setViewModel; any other id returns
        // false.
        if (16 == variableId) {
            setViewModel((CancelOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CancelOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read texts and listeners, refresh the state views and
            // re-register the state observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> ViewModelState, int fieldId) {
        // A set() on the state field arrives as property id 0 and marks only the state-driven
        // views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes made during binding schedule another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelOrderViewModel viewModel = mViewModel;
        boolean viewModelStateGetStateDownloading;
        int viewModelStateGetStateDownloadErrorViewVISIBLEViewGONE;
        int viewModelStateGetStateNormalViewVISIBLEViewINVISIBLE;
        String viewModelTitle;
        String viewModelMessage;
        OnClickListenerImpl1 viewModelOnCancelOrderClickAndroidViewView;
        OnClickListenerImpl2 viewModelOnCancelProductClickAndroidViewView;
        boolean viewModelIsOrderCancelNot;
        OnClickListenerImpl viewModelOnConfirmClickAndroidViewView;
        int viewModelIsSingleOrderViewGONEViewVISIBLE;
        int viewModelIsSingleOrderConfirmText;
        int viewModelStateGetStateDownloadingViewVISIBLEViewGONE;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 means the view model was set or a full refresh is pending; a state change alone
            // (0x1) skips these reads.
            long viewModelDirtyFlags = dirtyFlags & 0x6L;
            if (viewModelDirtyFlags != 0) {
                boolean viewModelIsSingleOrder;
                boolean viewModelIsOrderCancel;
                // title, message, isSingleOrder and isOrderCancel are plain fields, not observed,
                // so later changes to them show only after setViewModel or invalidateAll.
                if (viewModel != null) {
                    // read ViewModel::onConfirmClick
                    if (mConfirmClickListener == null) {
                        mConfirmClickListener = new OnClickListenerImpl();
                    }
                    // setValue retargets the reused listener and returns null for a null model,
                    // which clears that view's click handler.
                    viewModelOnConfirmClickAndroidViewView = mConfirmClickListener.setValue(viewModel);
                    // read ViewModel.title
                    viewModelTitle = viewModel.title;
                    // read ViewModel.message
                    viewModelMessage = viewModel.message;
                    // read ViewModel.isSingleOrder
                    viewModelIsSingleOrder = viewModel.isSingleOrder;
                    // read ViewModel::onCancelOrderClick
                    if (mNegativeClickListener == null) {
                        mNegativeClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnCancelOrderClickAndroidViewView = mNegativeClickListener.setValue(viewModel);
                    // read ViewModel.isOrderCancel
                    viewModelIsOrderCancel = viewModel.isOrderCancel;
                    // read ViewModel::onCancelProductClick
                    if (mDismissClickListener == null) {
                        mDismissClickListener = new OnClickListenerImpl2();
                    }
                    viewModelOnCancelProductClickAndroidViewView = mDismissClickListener.setValue(viewModel);
                }
                else {
                    viewModelMessage = null;
                    viewModelIsSingleOrder = false;
                    viewModelIsOrderCancel = false;
                    viewModelOnCancelProductClickAndroidViewView = null;
                    viewModelOnConfirmClickAndroidViewView = null;
                    viewModelTitle = null;
                    viewModelOnCancelOrderClickAndroidViewView = null;
                }
                // Example: with isSingleOrder true, the confirm text uses the positive_single
                // string and the cancel-order button mboundView6 is GONE. With false, the positive
                // string is used and the button is VISIBLE.
                if (viewModelDirtyFlags != 0) {
                    if(viewModelIsSingleOrder) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x406L) != 0) {
                    if(viewModelIsSingleOrder) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read ViewModel.isSingleOrder ? positive_single : positive
                    viewModelIsSingleOrderConfirmText = ((viewModelIsSingleOrder) ? (R.string.dialog_cancel_order_button_positive_single) : (R.string.dialog_cancel_order_button_positive));
                    // read ViewModel.isSingleOrder ? View.GONE : View.VISIBLE
                    viewModelIsSingleOrderViewGONEViewVISIBLE = ((viewModelIsSingleOrder) ? (View.GONE) : (View.VISIBLE));
                    // read !ViewModel.isOrderCancel
                    viewModelIsOrderCancelNot = !viewModelIsOrderCancel;
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsOrderCancelNot) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            else {
                // Placeholders for a state-only pass; the 0x6 guard below keeps them off the
                // views.
                viewModelTitle = null;
                viewModelMessage = null;
                viewModelOnCancelOrderClickAndroidViewView = null;
                viewModelOnCancelProductClickAndroidViewView = null;
                viewModelIsOrderCancelNot = false;
                viewModelOnConfirmClickAndroidViewView = null;
                viewModelIsSingleOrderViewGONEViewVISIBLE = 0;
                viewModelIsSingleOrderConfirmText = 0;
            }

                    // Reached on every pass with any bit set, including state-only ones. Slot 0 is
                    // re-registered to the current model's state field.
                    ObservableField<BaseViewModel.ViewState> viewModelState;
                    if (viewModel != null) {
                        // read ViewModel.state
                        viewModelState = viewModel.state;
                    }
                    else {
                        viewModelState = null;
                    }
                    updateRegistration(0, viewModelState);
                    BaseViewModel.ViewState viewModelStateGetState;
                    if (viewModelState != null) {
                        // read ViewModel.state.get()
                        viewModelStateGetState = viewModelState.get();
                    }
                    else {
                        // A null field or null value matches no constant: the content view becomes
                        // INVISIBLE, and the loading and error views become GONE.
                        viewModelStateGetState = null;
                    }

                    // read ViewModel.state.get() == STATE_NORMAL
                    boolean viewModelStateGetStateNormal = viewModelStateGetState == BaseViewModel.ViewState.STATE_NORMAL;
                    // read ViewModel.state.get() == STATE_DOWNLOAD_ERROR
                    boolean viewModelStateGetStateDownloadError = viewModelStateGetState == BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR;
                    // read ViewModel.state.get() == STATE_DOWNLOADING
                    viewModelStateGetStateDownloading = viewModelStateGetState == BaseViewModel.ViewState.STATE_DOWNLOADING;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelStateGetStateNormal) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelStateGetStateDownloadError) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelStateGetStateDownloading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read ViewModel.state.get() == STATE_NORMAL ? View.VISIBLE : View.INVISIBLE
                    viewModelStateGetStateNormalViewVISIBLEViewINVISIBLE = ((viewModelStateGetStateNormal) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read ViewModel.state.get() == STATE_DOWNLOADING ? View.VISIBLE : View.GONE
                    viewModelStateGetStateDownloadingViewVISIBLEViewGONE = ((viewModelStateGetStateDownloading) ? (View.VISIBLE) : (View.GONE));
                    // read ViewModel.state.get() == STATE_DOWNLOAD_ERROR ? View.VISIBLE : View.GONE
                    viewModelStateGetStateDownloadErrorViewVISIBLEViewGONE = ((viewModelStateGetStateDownloadError) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            // Defaults for a pass with no pending bits; every guard below then skips.
            viewModelStateGetStateDownloading = false;
            viewModelStateGetStateDownloadErrorViewVISIBLEViewGONE = 0;
            viewModelStateGetStateNormalViewVISIBLEViewINVISIBLE = 0;
            viewModelTitle = null;
            viewModelMessage = null;
            viewModelOnCancelOrderClickAndroidViewView = null;
            viewModelOnCancelProductClickAndroidViewView = null;
            viewModelIsOrderCancelNot = false;
            viewModelOnConfirmClickAndroidViewView = null;
            viewModelIsSingleOrderViewGONEViewVISIBLE = 0;
            viewModelIsSingleOrderConfirmText = 0;
            viewModelStateGetStateDownloadingViewVISIBLEViewGONE = 0;
        }

        // Recomputed because the earlier copy is scoped to the 0x7 block. When only 0x1 is set
        // this is 0, so text, listeners and message visibility stay as last bound.
        long viewModelDirtyFlags = dirtyFlags & 0x6L;
        // message is shown unless the order is not cancelled and it is a single order
        int viewModelMessageVisibility = viewModelDirtyFlags != 0 && viewModelIsOrderCancelNot ? viewModelIsSingleOrderViewGONEViewVISIBLE : View.VISIBLE;
        if (viewModelDirtyFlags != 0) {
            // An int argument is taken as a string resource id.
            this.confirmText.setText(viewModelIsSingleOrderConfirmText);
            // A click on mboundView1 calls onDismissClick, on mboundView6 onCancelOrderClick and
            // on mboundView7 onCancelProductClick; a null model clears all three.
            this.mboundView1.setOnClickListener(viewModelOnConfirmClickAndroidViewView);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTitle);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelMessage);
            this.mboundView5.setVisibility(viewModelMessageVisibility);
            this.mboundView6.setOnClickListener(viewModelOnCancelOrderClickAndroidViewView);
            this.mboundView6.setVisibility(viewModelIsSingleOrderViewGONEViewVISIBLE);
            this.mboundView7.setOnClickListener(viewModelOnCancelProductClickAndroidViewView);
        }
        if (((dirtyFlags & 0x4L) != 0)) {
                // Constant setting, applied only on a full refresh.
                this.container.setApplyMargins(false);
        }
        if (((dirtyFlags & 0x7L) != 0)) {
                // Example: STATE_DOWNLOAD_ERROR turns the loading animation off and makes
                // mboundView11 VISIBLE. mboundView3 becomes INVISIBLE, keeping its layout space,
                // and mboundView9 becomes GONE.
                FrameAnimationBindings.setIsLoading(this.loadingStateImage, viewModelStateGetStateDownloading);
                this.mboundView11.setVisibility(viewModelStateGetStateDownloadErrorViewVISIBLEViewGONE);
                this.mboundView3.setVisibility(viewModelStateGetStateNormalViewVISIBLEViewINVISIBLE);
                this.mboundView9.setVisibility(viewModelStateGetStateDownloadingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * The model that receives the click; it is replaced on each rebind that reads listeners.
         */
        private CancelOrderViewModel value;
        public OnClickListenerImpl2 setValue(CancelOrderViewModel value) {
            this.value = value;
            // A null result lets the caller clear the view's listener rather than attach one with
            // no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onCancelProductClick on the current model.
            this.value.onCancelProductClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CancelOrderViewModel value;
        public OnClickListenerImpl1 setValue(CancelOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onCancelOrderClick on the current model.
            this.value.onCancelOrderClick(arg0);
        }
    }
    /**
     * Calls onDismissClick on the current model. The instance is reused, and only the target
     * changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CancelOrderViewModel value;
        public OnClickListenerImpl setValue(CancelOrderViewModel value) {
            this.value = value;
            // Returns null for a null model, like the other two listener classes.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDismissClick(arg0);
        }
    }
}
