/*
 * Binds a CreateUserViewModel to the create-user screen, switching between normal, downloading and
 * error views according to the view model's state. It also drives the toolbar, the loading
 * animation, an included error view and a status container. Besides the view-model variable (bit
 * 0x10) and full invalidation (0x20), it observes four view-model observables registered as local
 * fields 0 to 3, and their changes set bits 0x1, 0x2, 0x4 and 0x8 through onFieldChange.
 * executeBindings copies the mask, re-registers and reads only the observables whose bits are set,
 * updates the views, and finally runs the included binding's pending work.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.FrameLayoutBindings;
import dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings;
import dk.brarono.aarstiderne.viewmodels.createuser.CreateUserViewModel;
import dk.brarono.aarstiderne.viewmodels.createuser.ErrorInfo;
import dk.brarono.aarstiderne.views.PaddedToolbar;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public class CreateUserBindingImpl extends CreateUserBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // There are eight bound slots in total. Slot 2, the content container, hosts one included
        // item_error_view layout, whose binding is placed in slot 7.
        includes = new IncludedLayouts(8);
        includes.setIncludes(2, new String[]{"item_error_view"},
            new int[]{7},
            new int[]{R.layout.item_error_view});
        viewsWithIds = null;
    }

    private final LinearLayout container;
    private final PaddedToolbar toolbar;
    private final FrameLayout contentContainer;
    /**
     * Binding of the included error layout. This binding forwards invalidation to it and reports
     * its pending state.
     */
    private final ToggleItemBinding errorView;
    private final LinearLayout normalContainer;
    private final FrameLayout statusContainer;
    private final FrameLayout downloadingContainer;

    // cached click listener, rebound to the current view model
    private BackClickListener viewModelBackClickListener;

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x20.
     */
    private long dirtyFlags = -1L;

    public CreateUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private CreateUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four local fields for the observables registered in executeBindings. Slot 6 is
        // the loading view, which is handed to the base class field.
        super(bindingComponent, root, 4, (FrameAnimationImageView) bindings[6]);
        this.loadingView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.toolbar = (PaddedToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.contentContainer = (FrameLayout) bindings[2];
        this.contentContainer.setTag(null);
        this.errorView = (ToggleItemBinding) bindings[7];
        // Links the included binding to this one as its container.
        setContainedBinding(this.errorView);
        this.normalContainer = (LinearLayout) bindings[3];
        this.normalContainer.setTag(null);
        this.statusContainer = (FrameLayout) bindings[4];
        this.statusContainer.setTag(null);
        this.downloadingContainer = (FrameLayout) bindings[5];
        this.downloadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x20, yet every read mask in executeBindings (0x31, 0x30, 0x36, 0x38)
            // contains 0x20, so all inputs are read again. The included error view is invalidated
            // separately because it keeps its own flags.
            dirtyFlags = 0x20L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error view also counts, since executeBindings ends by
        // executing it.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setViewModel((CreateUserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CreateUserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is part of every read mask, so a new view model causes all four observables
            // to be read and registered again against the new instance.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Slot 0 is state, 1
        // navigationDirection, 2 currentPage and 3 title, and a change in each sets bit 0x1, 0x2,
        // 0x4 or 0x8 respectively.
        switch (localFieldId) {
            case 0:
                return onStateChanged((ObservableField<ViewState>) object, fieldId);
            case 1:
                return onNumberChanged((ObservableInt) object, fieldId);
            case 2:
                return onSelectionChanged((ObservableField<ErrorInfo>) object, fieldId);
            case 3:
                return onQuantityChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(ObservableField<ViewState> oldValue, int fieldId) {
        // Only field id 0, which these observable fields report when their value changes, marks
        // the bit. Returning true asks for a rebind, while any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNumberChanged(ObservableInt oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectionChanged(ObservableField<ErrorInfo> oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onQuantityChanged(ObservableInt oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask inside one lock, so a change that arrives during this pass
        // sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateUserViewModel viewModel = this.viewModel;
        int viewModelTextFieldGet = 0;
        PaddedToolbar.BackListener viewModelToolbarListener = null;
        int downloadingContainerVisibility = 0;
        int normalContainerVisibility = 0;
        boolean isDownloadError = false;
        boolean isDownloading = false;
        BackClickListener viewModelOnBackClick = null;
        int viewModelDirectionFieldGet = 0;
        ErrorInfo viewModelErrorFieldGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The listeners depend only on the view model itself, so they are read again for a new
            // view model or a full invalidate, not for observable changes.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backListener
                        viewModelToolbarListener = viewModel.backListener;
                        // read viewModel::onBackClicked
                        if (this.viewModelBackClickListener == null) {
                            this.viewModelBackClickListener = new BackClickListener();
                        }
                        // The view model is non-null here, so bind returns the cached listener,
                        // now pointing at this view model.
                        viewModelOnBackClick = this.viewModelBackClickListener.bind(viewModel);
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<ViewState> viewModelState = null;

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.state;
                    }
                // Re-registering slot 0 moves the observer from any earlier state field to the
                // current one. Passing null only drops the old registration.
                updateRegistration(0, viewModelState);

                ViewState stateGet = null;
                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        stateGet = viewModelState.get();
                    }

                // At most one of the three flags is true for a given state. A null or other state
                // leaves all of them false, which hides both containers and deselects the error
                // view.
                boolean isNormal = stateGet == ViewState.STATE_NORMAL;
                isDownloadError = stateGet == ViewState.STATE_DOWNLOAD_ERROR;
                isDownloading = stateGet == ViewState.STATE_DOWNLOADING;
                if((dirtyFlags & 0x31L) != 0) {
                    if(isNormal) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                normalContainerVisibility = isNormal ? View.VISIBLE : View.GONE;
                downloadingContainerVisibility = isDownloading ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x31L) != 0) {
                    if(isDownloading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x36L) != 0) {
                ObservableInt viewModelDirectionField = null;
                ObservableField<ErrorInfo> viewModelErrorField = null;

                    if (viewModel != null) {
                        // read viewModel.navigationDirection
                        viewModelDirectionField = viewModel.navigationDirection;
                        // read viewModel.currentPage
                        viewModelErrorField = viewModel.currentPage;
                    }
                // Direction and current page are registered and read together, so a change to
                // either one (bits 0x2 or 0x4, mask 0x36) reads both again for the status
                // container.
                updateRegistration(1, viewModelDirectionField);
                updateRegistration(2, viewModelErrorField);

                    if (viewModelDirectionField != null) {
                        // read viewModel.navigationDirection.get()
                        viewModelDirectionFieldGet = viewModelDirectionField.get();
                    }
                    if (viewModelErrorField != null) {
                        // read viewModel.currentPage.get()
                        viewModelErrorFieldGet = viewModelErrorField.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableInt viewModelTextField = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTextField = viewModel.title;
                    }
                // title is an int observable, and its value reaches the toolbar through setText as
                // an int.
                updateRegistration(3, viewModelTextField);


                    if (viewModelTextField != null) {
                        // read viewModel.title.get()
                        viewModelTextFieldGet = viewModelTextField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The loading animation runs only in the downloading state, and the error view is
            // selected only in the download-error state.
            FrameAnimationBindings.setIsLoading(this.loadingView, isDownloading);
            this.errorView.setSelected(Boolean.valueOf(isDownloadError));
            this.normalContainer.setVisibility(normalContainerVisibility);
            this.downloadingContainer.setVisibility(downloadingContainerVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbar.setBackListener(viewModelToolbarListener);
            // The error view's click handler forwards to the view model's onBackClicked; with a
            // null view model the handler is null.
            this.errorView.setClickHandler(viewModelOnBackClick);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.toolbar.setMenuItemColor(R.color.white);
            this.toolbar.setBackButtonVisible(true);
            this.toolbar.setTextColor(R.color.white);
            // Applied once per full invalidation, together with the fixed toolbar styling.
            LinearLayoutBindings.setTest(this.normalContainer, true);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.toolbar.setText(viewModelTextFieldGet);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // Passes the current page value and the navigation direction together; with a null
            // view model these are null and 0.
            FrameLayoutBindings.setViewModelWithDirection(this.statusContainer, viewModelErrorFieldGet, viewModelDirectionFieldGet);
        }
        // The included error view binds last, after setSelected and setClickHandler have updated
        // its variables, so it picks up those values in this same pass.
        executeBindingsOn(errorView);
    }

    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener {
        private CreateUserViewModel value;
        /**
         * Returns this only when a view model is present, so the caller can use the result
         * directly as a nullable click handler.
         */
        public BackClickListener bind(CreateUserViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked();
        }
    }
}
