/*
 * Binds an ExtrasViewModel to a screen with a toolbar, a RecyclerView of items, and a progress
 * container with a loading animation. Bit 0x2 marks a new view model, 0x4 a full invalidation, and
 * 0x1 a change in the view model's observable state, which is the only observable it registers.
 * When the view model changes, executeBindings reads its plain fields: the chef name, item layout,
 * adapter, divider and back listener. On any bit it reads the state again, showing the list only
 * in the normal state and the progress views only while downloading.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.image.SeparatorDecoration;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState;
import dk.brarono.aarstiderne.viewmodels.ExtrasViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.RecyclerViewBindings;
import dk.brarono.aarstiderne.views.PaddedToolbar;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ExtraProductsBindingImpl extends ExtraProductsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // With no included layouts and no views listed by id, mapBindings works with these two
        // values set to null.
        includes = null;
        viewsWithIds = null;
    }

    private final LinearLayout container;
    private final PaddedToolbar toolbar;
    private final RecyclerView recyclerView;
    private final FrameLayout progressContainer;

    private long dirtyFlags = -1L;

    public ExtraProductsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the container, 1 the toolbar, 2 the recycler view, 3 the progress
        // container and 4 the loading view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ExtraProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field, for the state observable registered as slot 0.
        super(bindingComponent, root, 1, (FrameAnimationImageView) bindings[4]);
        this.loadingView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.toolbar = (PaddedToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.progressContainer = (FrameLayout) bindings[3];
        this.progressContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Masks 0x7 and 0x6 both contain 0x4, so the first pass reads everything and binds
            // null view-model values until setViewModel runs.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is recognised; any other id returns false.
        if (16 == variableId) {
            setViewModel((ExtrasViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ExtrasViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 causes both the plain fields and the state to be read again, which moves the
            // observer registration to the new view model's state.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onStateChanged((ObservableField<ViewState>) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(ObservableField<ViewState> oldValue, int fieldId) {
        // Only field id 0, which the state field reports when its value changes, marks bit 0x1,
        // and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<ViewState> viewModelState = null;
        String viewModelChefName = null;
        ItemBinding viewModelLayout = null;
        boolean javaLangBooleanIsLoading = false;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        SeparatorDecoration viewModelDivider = null;
        PaddedToolbar.BackListener viewModelBackListener = null;
        int androidViewViewGoneRecyclerView = 0;
        int androidViewViewGoneProgressContainer = 0;
        ExtrasViewModel viewModel = this.viewModel;
        ViewState stateGet = null;
        boolean viewStateA = false;

        // The state is read whenever any bit is set, since 0x7 covers the state, view-model and
        // invalidate bits.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chefName
                        viewModelChefName = viewModel.chefName;
                        // read viewModel.layout
                        viewModelLayout = viewModel.layout;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.divider
                        viewModelDivider = viewModel.divider;
                        // read viewModel.backListener
                        viewModelBackListener = viewModel.backListener;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.state;
                    }
                // Re-registering slot 0 moves the observer to the current state field, or drops it
                // when the view model is null.
                updateRegistration(0, viewModelState);


                    // A null view model or null state leaves stateGet null, so both flags are
                    // false and both the list and the progress container are hidden.
                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        stateGet = viewModelState.get();
                    }


                // read viewModel.state.get() == ViewState.STATE_NORMAL
                viewStateA = (stateGet) == (ViewState.STATE_NORMAL);
                // read viewModel.state.get() == ViewState.STATE_DOWNLOADING
                javaLangBooleanIsLoading = (stateGet) == (
                    ViewState.STATE_DOWNLOADING);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewStateA) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(javaLangBooleanIsLoading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.state.get() == ViewState.STATE_NORMAL ? View.VISIBLE : View.GONE
                androidViewViewGoneRecyclerView = ((viewStateA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.state.get() == ViewState.STATE_DOWNLOADING ? View.VISIBLE : View.GONE
                androidViewViewGoneProgressContainer = ((javaLangBooleanIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, STATE_DOWNLOADING starts the animation, hides the list and shows the
            // progress container, while STATE_NORMAL shows only the list.
            FrameAnimationBindings.setIsLoading(this.loadingView, javaLangBooleanIsLoading);
            this.recyclerView.setVisibility(androidViewViewGoneRecyclerView);
            this.progressContainer.setVisibility(androidViewViewGoneProgressContainer);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setBackListener(viewModelBackListener);
            // chefName is a String and becomes the toolbar's title text.
            this.toolbar.setText(viewModelChefName);
            RecyclerViewBindings.setItemDecoration(this.recyclerView, viewModelDivider);
            // Passes the view model's item binding and adapter, with null for the items, item ids
            // and view-holder factory.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelLayout, (List) null, viewModelAdapter,
                (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.toolbar.setMenuItemColor(R.color.white);
            this.toolbar.setBackButtonVisible(true);
            this.toolbar.setTextColor(R.color.white);
            // The linear layout manager is set only on full invalidation, not on each view-model
            // change.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
    }
}
