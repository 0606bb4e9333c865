/*
 * Binds an ExtrasViewModel to the main_extras views: a RecyclerView of extras, a FrameLayout and
 * the loading animation shown while downloading, and an included ToggleItemBinding for errors.
 * Changes are recorded as bits in mDirtyFlags (0x1 state field changed, 0x2 view model replaced,
 * 0x4 full invalidation) and applied in executeBindings. Visibility and loading follow the state;
 * adapter and click wiring follow the view model. The included error binding is invalidated,
 * queried and executed together with this one.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.aarstiderne.android.R;

public class MainExtrasBindingImpl extends MainExtrasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots. The root at slot 0 includes item_error_view, whose binding is placed in
        // slot 4.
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
    private dk.brarono.aarstiderne.databinding.MainExtrasBindingImpl.ViewModelClickListener mOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MainExtrasBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainExtrasBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, namely the state field. Slot 3 is handed to the
        // superclass as loadingAnimation.
        super(bindingComponent, root, 1
            , (dk.brarono.allanaction.demo.FrameAnimationImageView) bindings[3]
        );
        this.loadingAnimation.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.errorView = (dk.brarono.aarstiderne.databinding.ToggleItemBinding) bindings[4];
        // Registers the error binding as a child so that its rebinds are tied to this binding.
        setContainedBinding(this.errorView);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Starts with every bit needed for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the constructor's -1 with only the full-rebind bit.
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
        // A pending child binding also makes this binding report pending work.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 matches the id notified by setViewModel. Unknown ids return false.
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.meals.ExtrasViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.brarono.aarstiderne.viewmodels.meals.ExtrasViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks that the view model was replaced, forcing the list adapter and click handler
            // to be rebound on the next pass.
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
    private boolean onStateChanged(android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> viewModelState, int fieldId) {
        // Value changes on the observed state field arrive as BR._all and mark bit 0x1. Other ids
        // return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means updates made during binding
            // are kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNormalVisibilityViewVISIBLEViewGONE = 0;
        dk.brarono.aarstiderne.viewmodels.meals.ExtrasViewModel viewModel = mViewModel;
        boolean viewModelStateDownloadError = false;
        boolean viewModelDownloadingVisibilityViewVISIBLEViewGONE = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelItemsValue = null;
        dk.brarono.aarstiderne.databinding.MainExtrasBindingImpl.ViewModelClickListener viewModelOnClickListener = null;
        int viewModelDownloadingVisibilityViewVISIBLEViewGONE1 = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> viewModelState = null;
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.state;
            }

            // Switches observation to the state field of the current view model. When the model is
            // null there is no field to observe.
            updateRegistration(0, viewModelState);

            dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState viewModelStateValue = null;
            if (viewModelState != null) {
                // read viewModel.state.get()
                viewModelStateValue = viewModelState.get();
            }

            // Exactly one of the three states, or none for a missing model, decides all of the
            // visibility below.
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
            // Example: STATE_DOWNLOAD_ERROR gives GONE for both the list and the frame, plus a
            // selected error view.
            viewModelNormalVisibilityViewVISIBLEViewGONE = ((viewModelStateNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelDownloadingVisibilityViewVISIBLEViewGONE1 = ((viewModelStateDownloading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelDownloadingVisibilityViewVISIBLEViewGONE = viewModelStateDownloading;

            // Adapter and listener are read only when the view model changed or everything was
            // invalidated.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelItemBinding = viewModel.itemBinding;
                // The adapter comes from items3, and no item decoration is applied here.
                viewModelItemsValue = viewModel.items3;
                // read viewModel.onClick(view)
                if (mOnClickListener == null) {
                    mOnClickListener = new dk.brarono.aarstiderne.databinding.MainExtrasBindingImpl.ViewModelClickListener();
                }
                // Null for a missing view model, which leaves the error view without a click
                // handler.
                viewModelOnClickListener = mOnClickListener.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings.setIsLoading(this.loadingAnimation, viewModelDownloadingVisibilityViewVISIBLEViewGONE);
            this.errorView.setSelected(viewModelStateDownloadError);
            this.recyclerView.setVisibility(viewModelNormalVisibilityViewVISIBLEViewGONE);
            this.frameLayout.setVisibility(viewModelDownloadingVisibilityViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs with null values when the view model is null, clearing the earlier handler and
            // adapter inputs.
            this.errorView.setClickHandler(viewModelOnClickListener);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, (java.util.List<?>) null, viewModelItemsValue, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set once per full invalidation, since a linear layout manager is independent of the
            // view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Lets the included error binding apply what was just set on it.
        executeBindingsOn(errorView);
    }

    /**
     * Holds the current view model and passes error-view clicks to it. setViewModel returns this
     * only when the model is non-null.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener
 {
        private dk.brarono.aarstiderne.viewmodels.meals.ExtrasViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
        public ViewModelClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.meals.ExtrasViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
