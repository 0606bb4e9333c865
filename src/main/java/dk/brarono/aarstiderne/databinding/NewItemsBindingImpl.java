/*
 * Binds a NewItemsViewModel to the main_newitems layout. Two inputs mark bits in mDirtyFlags: the
 * view model itself (bit 0x2) and its observable state (slot 0, bit 0x1). executeBindings
 * snapshots those bits and turns the state into the loading animation, the error view's selection,
 * and the list and empty-frame visibility; on a new view model it also sets the list adapter and
 * the error view's click handler. The included error view binding is invalidated, checked for
 * pending work and executed together with this one.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.meals.NewItemsViewModel;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState;

import java.util.List;

public class NewItemsBindingImpl extends NewItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. The root, slot 0, includes item_error_view, whose binding lands in slot 4;
        // no view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_error_view"},
            new int[] {4},
            new int[] {R.layout.item_error_view});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final ToggleItemBinding errorView;
    private final RecyclerView itemList;
    private final android.widget.FrameLayout emptyFrame;
    // variables
    private NewItemsClickListener listener;

    public NewItemsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewItemsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable is tracked: the state in slot 0. Slot 3 is the loading image, slot 1
        // the list, slot 2 the empty frame and slot 4 the error view binding.
        super(bindingComponent, root, 1
            , (dk.brarono.allanaction.demo.FrameAnimationImageView) bindings[3]
            );
        this.loadingImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorView = (dk.brarono.aarstiderne.databinding.ToggleItemBinding) bindings[4];
        // Linking the error view as a contained binding lets this binding drive its rebinds.
        setContainedBinding(this.errorView);
        this.itemList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.itemList.setTag(null);
        this.emptyFrame = (android.widget.FrameLayout) bindings[2];
        this.emptyFrame.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate bit so the first pass writes every view and installs the
        // grid layout manager.
        invalidateAll();
    }

    /**
     * 0x4 is in both masks, 0x7 and 0x6, and on its own selects the layout-manager step, so a full
     * invalidate redoes everything. The error view binding is invalidated along with it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 16 selects setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.meals.NewItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x2 is in both masks, so a new view model rereads the state, the item binding, the adapter
     * and the click handler.
     */
    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.meals.NewItemsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Slot 0, the state field, is the only registered observable; every other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((android.databinding.ObservableField<ViewState>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set notifies with fieldId 0. That sets 0x1, which reruns only the
     * state-derived view updates and not the adapter.
     */
    private boolean onChangeViewModelState(android.databinding.ObservableField<ViewState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so changes made during the pass set new
     * bits for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewState viewModelStateGetValue = null;
        boolean viewModelStateStateDownloadError = false;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelAdapter = null;
        boolean viewModelStateStateNormal = false;
        boolean viewModelStateStateDownloading = false;
        ObservableField<ViewState> viewModelState = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        NewItemsViewModel viewModel = this.viewModel;
        NewItemsClickListener viewModelCallback = null;
        int emptyFrameVisibleViewVISIBLEViewGONE = 0;
        int itemListVisibleViewVISIBLEViewGONE = 0;

        // STATE_NORMAL shows the list and hides the empty frame. STATE_DOWNLOADING hides the list,
        // shows the empty frame and starts the loading animation. STATE_DOWNLOAD_ERROR hides both
        // and selects the error view. A null view model or null state makes every comparison
        // false, so the list and the empty frame are both GONE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                // Moves the slot-0 observer to the current state field, or drops it when there is
                // none.
                updateRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGetValue = viewModelState.get();
                }


                // read viewModel.state.get() == ViewState.STATE_NORMAL
                viewModelStateStateNormal = (viewModelStateGetValue) == (ViewState.STATE_NORMAL);
                // read viewModel.state.get() == ViewState.STATE_DOWNLOAD_ERROR
                viewModelStateStateDownloadError = (viewModelStateGetValue) == (ViewState.STATE_DOWNLOAD_ERROR);
                // read viewModel.state.get() == ViewState.STATE_DOWNLOADING
                viewModelStateStateDownloading = (viewModelStateGetValue) == (ViewState.STATE_DOWNLOADING);

            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateStateNormal) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateStateDownloading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.state.get() == ViewState.STATE_NORMAL ? View.VISIBLE : View.GONE
                itemListVisibleViewVISIBLEViewGONE = ((viewModelStateStateNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.state.get() == ViewState.STATE_DOWNLOADING ? View.VISIBLE : View.GONE
                emptyFrameVisibleViewVISIBLEViewGONE = ((viewModelStateStateDownloading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Runs only for a new view model or a full invalidate. itemBinding and items4 are read
            // without observation, so reassigning them later has no effect until one of those
            // happens.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items4
                    viewModelAdapter = viewModel.items4;


                    // The click listener is created once and retargeted at each new view model.
                    if ((listener) == (null)) {

                            listener = new NewItemsClickListener();
                    }

                    // read listener::onClick
                    viewModelCallback = listener.setValue(viewModel);
            }
        }
            if ((dirtyFlags & 0x7L) != 0) {

                FrameAnimationBindings.setIsLoading(this.loadingImage, viewModelStateStateDownloading);
                // The error view's selected variable is true only in STATE_DOWNLOAD_ERROR.
                this.errorView.setSelected(Boolean.valueOf(viewModelStateStateDownloadError));
                this.itemList.setVisibility(itemListVisibleViewVISIBLEViewGONE);
                this.emptyFrame.setVisibility(emptyFrameVisibleViewVISIBLEViewGONE);
            }
            // With a null view model, the handler and both adapter inputs are null.
            if ((dirtyFlags & 0x6L) != 0) {

                this.errorView.setClickHandler(viewModelCallback);
                // The item list argument is null, and items4 is passed in the adapter position.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, viewModelItemBinding, (List) null, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
            }
            // Set once per full invalidate: a two-column grid that does not depend on the view
            // model.
            if ((dirtyFlags & 0x4L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.itemList, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
            }
        // The error view's own pending bindings run after the selection and click handler above
        // have been pushed to it.
        executeBindingsOn(errorView);
    }
    /**
     * Forwards clicks to the view model. setValue returns null for a null view model, so no
     * listener is set on the error view.
     */
    public static class NewItemsClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.meals.NewItemsViewModel value;
        public NewItemsClickListener setValue(dk.brarono.aarstiderne.viewmodels.meals.NewItemsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.state.get() != ViewState.STATE_DOWNLOADING
        flag 4 (0x10L): viewModel.state.get() == ViewState.STATE_DOWNLOADING
        flag 5 (0x20L): viewModel.state.get() != ViewState.STATE_NORMAL
        flag 6 (0x40L): viewModel.state.get() == ViewState.STATE_NORMAL
    flag mapping end*/
}
