/*
 * Binds a BoxesViewModel to a RecyclerView, a FrameLayout, a frame-animation view and an included
 * ToggleItemBinding, and picks which of them shows from the view model's observable state. Setters
 * and the state observer only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits, clears them and pushes values to the views. Bit 0x1 marks a state change, 0x2
 * a new view model and 0x4 a full invalidation, and each group of view updates runs only when one
 * of its bits is set. The included error binding is invalidated, checked and executed along with
 * this one.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.aarstiderne.android.R;

public class MainExtrasAltBindingImpl extends MainBoxesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots for the root's views. The include at slot 0, the root container,
        // inflates item_error_view and stores its binding in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"item_error_view"},
            new int[] {4},
            new int[] {R.layout.item_error_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @Nullable
    private final dk.brarono.aarstiderne.databinding.ToggleItemBinding errorView;
    // variables
    private dk.brarono.aarstiderne.databinding.MainExtrasAltBindingImpl.ViewModelClickListener mOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MainExtrasAltBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 5-element array in the slot order the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainExtrasAltBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is tracked: the view model's state, at registration index 0.
        // Slot 3 becomes the superclass's animation view.
        super(bindingComponent, root, 1
            , (dk.brarono.allanaction.demo.FrameAnimationImageView) bindings[3]
        );
        // Clearing the tags that mapBindings read prevents a later mapping pass from treating
        // these views as unbound.
        this.boxes.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.errorView = (dk.brarono.aarstiderne.databinding.ToggleItemBinding) bindings[4];
        // Links the error binding as a child of this one so that its rebinds are tied to this
        // binding.
        setContainedBinding(this.errorView);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so the initial -1 is replaced by the single
                // full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        // The child error binding is invalidated as well, so it also rebinds completely.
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
        // Pending work in the included error binding counts as pending for this binding too.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the same id that setViewModel announces, so generic variable setting reaches
        // the typed setter. Any other id returns false and changes nothing.
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.meals.BoxesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.brarono.aarstiderne.viewmodels.meals.BoxesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps any bits already waiting. For example, a state change still pending as 0x1
            // becomes 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-field change (BR._all) marks the state dirty. Any other field id is ignored and
     * returns false, so no rebind is requested.
     */
    private boolean onStateChanged(android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> viewModelState, int fieldId) {
        if (fieldId == com.aarstiderne.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNormalVisibilityViewVISIBLEViewGONE = 0;
        dk.brarono.aarstiderne.viewmodels.meals.BoxesViewModel viewModel = this.viewModel;
        boolean viewModelStateDownloadError = false;
        boolean viewModelDownloadingVisibilityViewVISIBLEViewGONE = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelItems2 = null;
        dk.brarono.aarstiderne.image.SeparatorDecoration viewModelItemDecoration = null;
        dk.brarono.aarstiderne.databinding.MainExtrasAltBindingImpl.ViewModelClickListener viewModelOnClickListener = null;
        int viewModelDownloadingVisibilityViewVISIBLEViewGONE1 = 0;

        // The state is read whenever any of the three bits is set, because a new view model or a
        // full invalidation can also change which state field is observed.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> viewModelState = null;
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.state;
            }

            // Moves the observer to the current state field, so that later set() calls on it come
            // back through onFieldChange as local field 0.
            updateRegistration(0, viewModelState);

            dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState viewModelStateValue = null;
            if (viewModelState != null) {
                // read viewModel.state.get()
                viewModelStateValue = viewModelState.get();
            }

            // With no view model or no state value, all three comparisons are false. The list and
            // the frame are then GONE, loading is off and the error view is not selected.
            boolean viewModelStateNormal = ((viewModelStateValue) == (dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState.STATE_NORMAL));
            viewModelStateDownloadError = ((viewModelStateValue) == (dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR));
            boolean viewModelStateDownloading = ((viewModelStateValue) == (dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState.STATE_DOWNLOADING));
            if(viewModelStateNormal) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateDownloading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: for STATE_DOWNLOADING, the list is GONE, the frame is VISIBLE and loading
            // is true. For STATE_NORMAL it is the reverse, with loading false.
            viewModelNormalVisibilityViewVISIBLEViewGONE = ((viewModelStateNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelDownloadingVisibilityViewVISIBLEViewGONE1 = ((viewModelStateDownloading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelDownloadingVisibilityViewVISIBLEViewGONE = viewModelStateDownloading;

            // Item binding, adapter, click listener and divider are taken again only for a new
            // view model or a full invalidation. A state change alone leaves them as they are.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelItemBinding = viewModel.itemBinding;
                viewModelItems2 = viewModel.items2;
                // read viewModel.onClick(view)
                if (mOnClickListener == null) {
                    // One listener instance is reused across passes; only the view model it points
                    // at is swapped.
                    mOnClickListener = new dk.brarono.aarstiderne.databinding.MainExtrasAltBindingImpl.ViewModelClickListener();
                }
                // Gives null when the view model is null, so the error view's click handler is
                // cleared instead of pointing at nothing.
                viewModelOnClickListener = mOnClickListener.setViewModel(viewModel);
                viewModelItemDecoration = viewModel.divider;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings.setIsLoading(this.boxes, viewModelDownloadingVisibilityViewVISIBLEViewGONE);
            this.errorView.setSelected(viewModelStateDownloadError);
            this.recyclerView.setVisibility(viewModelNormalVisibilityViewVISIBLEViewGONE);
            this.frameLayout.setVisibility(viewModelDownloadingVisibilityViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.errorView.setClickHandler(viewModelOnClickListener);
            dk.brarono.aarstiderne.viewmodels.binding.RecyclerViewBindings.setItemDecoration(this.recyclerView, viewModelItemDecoration);
            // The item list argument is null; items come only from the view model's adapter
            // object.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, (java.util.List<?>) null, viewModelItems2, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The layout manager does not depend on the view model, so it is set only on a full
            // invalidation, which is also what the first bind uses.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // The child binding runs after this pass has passed it its selected state and click
        // handler, so it sees the new values.
        executeBindingsOn(errorView);
    }

    /**
     * Click handler for the error view that forwards each click to the view model's onClick.
     * setViewModel returns the listener itself, or null when it is given no view model.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener
 {
        private dk.brarono.aarstiderne.viewmodels.meals.BoxesViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
        public ViewModelClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.meals.BoxesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
