/*
 * Binds a PhotoUploadViewModel to a card: three observable fields, state, imageUrl and imageName,
 * decide which frame is visible and what the title and subtitle show, and four click listeners
 * forward taps to the model. setViewModel, invalidateAll and the field callbacks record dirty
 * bits. executeBindings copies and clears the bits under the lock, re-registers the observables it
 * reads, computes visibilities from the state and then updates just the views whose bits are set.
 * The loading animation follows the downloading state, and the card's margins are turned off on
 * every full rebind.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.aarstiderne.android.R;

public class DropUpPictureBinding extends UploadPictureDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with layout ids but no binding expressions get slots 12 to 15 in the mapBindings
        // array, after the twelve tagged views in slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_share_picture, 12);
        sViewsWithIds.put(R.id.button_login_text, 13);
        sViewsWithIds.put(R.id.button_cancel_upload, 14);
        sViewsWithIds.put(R.id.button_try_again, 15);
    }

    // views
    private final android.widget.FrameLayout loadingFrame;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private final android.widget.FrameLayout shareFrame;
    private final android.widget.FrameLayout loginFrame;
    private final android.widget.LinearLayout cancelLayout;
    private final android.widget.FrameLayout retryFrame;
    private final android.widget.FrameLayout uploadFrame;
    // listeners
    private DropUpPictureBinding.SharePictureClickListener shareListener;
    private DropUpPictureBinding.LoginClickListener loginListener;
    private DropUpPictureBinding.CancelClickListener cancelListener;
    private DropUpPictureBinding.RetryClickListener retryListener;

    /**
     * Dirty bits: 0x1 state, 0x2 imageUrl, 0x4 imageName, 0x8 view model, 0x10 full rebind. The
     * masks in executeBindings combine them; 0x19, for example, is state, view model or full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public DropUpPictureBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View root) {
        // Sixteen slots: the twelve tagged views plus the four id-mapped text views.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DropUpPictureBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count of 3 reserves registration slots 0, 1 and 2 for state, imageUrl
        // and imageName; the seven views passed up become the parent's fields, which is why card,
        // container and animationView are reached through this below.
        super(_bindingComponent, root, 3
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (dk.brarono.aarstiderne.views.CustomCardView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (dk.brarono.allanaction.demo.FrameAnimationImageView) bindings[11]
            );
        this.card.setTag(null);
        this.container.setTag(null);
        this.animationView.setTag(null);
        // Slots 2 to 10 hold the views private to this class, each with its tag cleared once
        // captured.
        this.loadingFrame = (android.widget.FrameLayout) bindings[10];
        this.loadingFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.uploadFrame = (android.widget.FrameLayout) bindings[9];
        this.uploadFrame.setTag(null);
        this.cancelLayout = (android.widget.LinearLayout) bindings[7];
        this.cancelLayout.setTag(null);
        this.shareFrame = (android.widget.FrameLayout) bindings[5];
        this.shareFrame.setTag(null);
        this.retryFrame = (android.widget.FrameLayout) bindings[8];
        this.retryFrame.setTag(null);
        this.loginFrame = (android.widget.FrameLayout) bindings[6];
        this.loginFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 outright; since 0x10 is in every mask (0x19, 0x1a, 0x1c, 0x18),
                // every view is recomputed, and only this bit triggers setApplyMargins.
                mDirtyFlags = 0x10L;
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
        // Only id 16 is accepted, the id setViewModel reports; a value of another type fails the
        // cast.
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.dialogs.PhotoUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.PhotoUploadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside all of 0x19, 0x1a, 0x1c and 0x18, so a new model rereads every
            // field and re-points every listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the updateRegistration slot used in executeBindings: 0 for state,
        // 1 for imageUrl, 2 for imageName; returning true tells the base class the binding is
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState>) object, fieldId);
            case 1 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onStateChanged(android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> viewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A state change sets only 0x1, so the next pass recomputes visibilities and
                    // the animation but leaves texts and listeners alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> viewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 1 holds imageUrl, so this bit refreshes titleText.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(android.databinding.ObservableField<java.lang.String> viewModelImageName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 2 holds imageName, so this bit refreshes subtitleText.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps a field change that arrives mid-bind
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStateIsDownloadingViewVISIBLEViewGONE = 0;
        int viewModelStateIsNormalViewVISIBLEViewINVISIBLE = 0;
        int viewModelStateIsDownloadErrorViewVISIBLEViewGONE = 0;
        dk.brarono.aarstiderne.viewmodels.dialogs.PhotoUploadViewModel viewModel = this.mViewModel;
        dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState viewModelStateGet = null;
        boolean viewModelStateIsNormal = false;
        boolean viewModelStateIsDownloading = false;
        boolean viewModelStateIsDownloadError = false;
        android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> viewModelState = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageName = null;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelImageNameGet = null;
        DropUpPictureBinding.SharePictureClickListener viewModelShareListener = null;
        DropUpPictureBinding.LoginClickListener viewModelLoginListener = null;
        DropUpPictureBinding.CancelClickListener viewModelCancelListener = null;
        DropUpPictureBinding.RetryClickListener viewModelRetryListener = null;

        // 0x1f is the union of all five bits; the state, text and listener inputs are only read
        // when something is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.state;
                        }
                        // Registering even when viewModelState is null replaces or drops the
                        // observable watched in slot 0, so a previous model's state no longer
                        // triggers rebinds.
                        updateRegistration(0, viewModelState);
                        if (viewModelState != null) {
                            // read viewModel.state.get()
                            viewModelStateGet = viewModelState.get();
                        }
                        // A null model or null state gives a null viewModelStateGet, which matches
                        // none of the three states, so all three flags are false.
                        viewModelStateIsNormal = viewModelStateGet == dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState.STATE_NORMAL;
                        viewModelStateIsDownloadError = viewModelStateGet == dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR;
                        viewModelStateIsDownloading = viewModelStateGet == dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState.STATE_DOWNLOADING;
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelStateIsDownloading) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelStateIsNormal) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelStateIsDownloadError) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // Example: STATE_DOWNLOADING shows loadingFrame, makes contentLayout INVISIBLE
                    // (keeping its space) and cancelLayout GONE; STATE_NORMAL shows only
                    // contentLayout; STATE_DOWNLOAD_ERROR shows cancelLayout with contentLayout
                    // invisible; with no state all three are hidden.
                    viewModelStateIsDownloadingViewVISIBLEViewGONE = ((viewModelStateIsDownloading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelStateIsNormalViewVISIBLEViewINVISIBLE = ((viewModelStateIsNormal) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    viewModelStateIsDownloadErrorViewVISIBLEViewGONE = ((viewModelStateIsDownloadError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0x1a means imageUrl, view model or full rebind changed.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                    // Same re-registration as slot 0, here for imageUrl in slot 1.
                    updateRegistration(1, viewModelImageUrl);
                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
            }
            // 0x1c means imageName, view model or full rebind changed.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageName
                        viewModelImageName = viewModel.imageName;
                    }
                    updateRegistration(2, viewModelImageName);
                    if (viewModelImageName != null) {
                        // read viewModel.imageName.get()
                        viewModelImageNameGet = viewModelImageName.get();
                    }
            }
            // Listeners are only re-pointed for a non-null model; with a null one the four locals
            // stay null and the frames' click listeners are cleared below.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    if(shareListener == null) {
                        shareListener = new DropUpPictureBinding.SharePictureClickListener();
                    }
                    // The listener objects are created once and reused; setViewModel swaps the
                    // model they forward to.
                    viewModelShareListener = shareListener.setViewModel(viewModel);
                    if(loginListener == null) {
                        loginListener = new DropUpPictureBinding.LoginClickListener();
                    }
                    viewModelLoginListener = loginListener.setViewModel(viewModel);
                    if(cancelListener == null) {
                        cancelListener = new DropUpPictureBinding.CancelClickListener();
                    }
                    viewModelCancelListener = cancelListener.setViewModel(viewModel);
                    if(retryListener == null) {
                        retryListener = new DropUpPictureBinding.RetryClickListener();
                    }
                    viewModelRetryListener = retryListener.setViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full rebind, since no other path sets 0x10.
            this.card.setApplyMargins(false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setIsLoading gets the same downloading flag that makes loadingFrame visible.
            dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings.setIsLoading(this.animationView, viewModelStateIsDownloading);
            this.loadingFrame.setVisibility(viewModelStateIsDownloadingViewVISIBLEViewGONE);
            this.contentLayout.setVisibility(viewModelStateIsNormalViewVISIBLEViewINVISIBLE);
            this.cancelLayout.setVisibility(viewModelStateIsDownloadErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // subtitleText shows imageName, and titleText below shows imageUrl.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelImageNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelImageUrlGet);
        }
        // 0x18 means only a new model or a full rebind re-points the click listeners; field
        // changes leave them as they are.
        if ((dirtyFlags & 0x18L) != 0) {

            // Mapping: loginFrame calls onCloseClick, retryFrame onRetryClick, shareFrame
            // onUseImageClick and uploadFrame onUploadClick, through the listener classes below.
            this.loginFrame.setOnClickListener(viewModelLoginListener);
            this.retryFrame.setOnClickListener(viewModelRetryListener);
            this.shareFrame.setOnClickListener(viewModelShareListener);
            this.uploadFrame.setOnClickListener(viewModelCancelListener);
        }
    }
    /**
     * Forwards clicks to onCloseClick on the model it was last pointed at; setViewModel returns
     * null for a null model so the view gets no listener.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener {
        private dk.brarono.aarstiderne.viewmodels.dialogs.PhotoUploadViewModel value;
        public LoginClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.PhotoUploadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
    /**
     * Forwards clicks to onRetryClick, with the same null rule in setViewModel.
     */
    public static class RetryClickListener implements android.view.View.OnClickListener {
        private dk.brarono.aarstiderne.viewmodels.dialogs.PhotoUploadViewModel value;
        public RetryClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.PhotoUploadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetryClick(arg0);
        }
    }
    /**
     * Forwards clicks to onUseImageClick, with the same null rule in setViewModel.
     */
    public static class SharePictureClickListener implements android.view.View.OnClickListener {
        private dk.brarono.aarstiderne.viewmodels.dialogs.PhotoUploadViewModel value;
        public SharePictureClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.PhotoUploadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUseImageClick(arg0);
        }
    }
    /**
     * Forwards clicks to onUploadClick; the binding installs it on uploadFrame.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        private dk.brarono.aarstiderne.viewmodels.dialogs.PhotoUploadViewModel value;
        public CancelClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.PhotoUploadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUploadClick(arg0);
        }
    }
}
