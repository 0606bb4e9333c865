/*
 * Binds a UserImagesViewModel's observable item list to a RecyclerView inside a LinearLayout,
 * using the bindingcollectionadapter2 library. The view model supplies an ItemBinding, which is
 * passed to the adapter with the items, and an ObservableList of items. The list is registered as
 * observable slot 0, so changes to it set a dirty bit and schedule a rebind. On a full
 * invalidation, the recycler also gets a five-span staggered grid layout manager, which is set
 * once and kept afterwards.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import dk.brarono.aarstiderne.viewmodels.userimages.UserImagesViewModel;

public class RecipeGalleryBinding extends RecipeGalleryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RecyclerView recyclerView;
    private final LinearLayout listContainer;

    public RecipeGalleryBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the list container and 1 the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * One local field slot is reserved, for the items list.
     */
    private RecipeGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.listContainer = (LinearLayout) bindings[0];
        this.listContainer.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 is a full invalidation; bit 0x2 marks a new model and bit 0x1 a change in the
        // item list.
        synchronized(this) {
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

    /**
     * Only id 16, the view model, is handled; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((UserImagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass read itemBinding and items again from the new model.
     */
    @Override
    public void setViewModel(UserImagesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Slot 0 is the items list. A field id 0 reported for it sets bit 0x1, and returning true
     * schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChanged((ObservableList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(ObservableList<Object> List, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are taken and cleared under the lock, so list changes during the pass are queued
     * for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserImagesViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        ObservableList viewModelItems = null;

        // Any bit reloads both values from the model; with a null model, they stay null and the
        // list registration is cleared.
        if((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelItemBinding = viewModel.itemBinding;
                viewModelItems = viewModel.items;
            }
            // Moves slot 0's list listener to the current items list.
            updateRegistration(0, viewModelItems);
        }

        // The layout manager is set only on a full invalidation. staggeredGrid(5, 1) gives five
        // spans with orientation 1, which is StaggeredGridLayoutManager's VERTICAL constant.
        if ((dirtyFlags & 0x4L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.staggeredGrid(5, 1));
        }
        // Runs for any change, including a list change. The null arguments leave the adapter, item
        // ids and view holder factory to the library's defaults.
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
