/*
 * Binds a SelectionDialogViewModel to a card dialog with a title, a clickable area and a
 * RecyclerView list. Bit 0x1 of dirtyFlags tracks the watched items list, 0x2 a new view model and
 * 0x4 a full invalidation. executeBindings takes the bits under one lock and reruns only the
 * matching blocks. An items change therefore rebuilds only the adapter, while title, decoration
 * and click listener follow only a new view model or an invalidation.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dk.brarono.aarstiderne.views.CustomCardView;

public class DialogListBinding extends ListPickerDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; all five come from binding tags.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView1;
    private final TextView mboundView3;
    private final RecyclerView list;
    // variables
    private ItemClickListener itemClickListener;
    private long dirtyFlags = -1;

    public DialogListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for viewModel.items; bindings[2] becomes card and bindings[0]
        // becomes container.
        super(bindingComponent, root, 1
                , (CustomCardView) bindings[2]
                , (LinearLayout) bindings[0]
                );
        this.card.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.list = (RecyclerView) bindings[4];
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 overlaps the masks 0x4, 0x6 and 0x7, so every block runs, including the one-time
            // layout manager setup.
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
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.dialogs.SelectionDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.SelectionDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Reruns title, decoration, listener and adapter, but not the layout manager or the
            // card margins.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((ObservableList<dk.brarono.aarstiderne.viewmodels.dialogs.ListItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1 and asks for a rebind; other ids are ignored.
     */
    private boolean onItemsChanged(ObservableList<dk.brarono.aarstiderne.viewmodels.dialogs.ListItemViewModel> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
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
        dk.brarono.aarstiderne.image.SeparatorDecoration viewModelDecoration = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        String viewModelTitle = null;
        dk.brarono.aarstiderne.viewmodels.dialogs.SelectionDialogViewModel viewModel = this.viewModel;
        ItemClickListener viewModelItemClickListener = null;
        ObservableList viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // When bit 0x2 or 0x4 is set but the view model is null, listener, title and
            // decoration stay null and are then applied as null, replacing the previous values.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelItemClickListener = ((itemClickListener == null) ? (itemClickListener = new ItemClickListener()) : itemClickListener).setViewModel(viewModel);
                viewModelTitle = viewModel.title;
                viewModelDecoration = viewModel.decoration;
            }
            if (viewModel != null) {
                viewModelItemBinding = viewModel.itemBinding;
                viewModelItems = viewModel.items;
            }
            // Points slot 0 at the current items list, even a null one, so later list changes come
            // back as bit 0x1.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setApplyMargins(false);
            // The linear layout manager is set only on a full invalidation, and later passes keep
            // it.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A click on mboundView1 is forwarded to onCancelClick on the view model.
            this.mboundView1.setOnClickListener(viewModelItemClickListener);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
            dk.brarono.aarstiderne.viewmodels.binding.RecyclerViewBindings.setItemDecoration(this.list, viewModelDecoration);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: an added item sets 0x1. 0x1 & 0x6 is 0 but 0x1 & 0x7 is not, so only
            // setAdapter runs, with no custom adapter, item ids or view holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }

    /**
     * Forwards clicks to onCancelClick. setViewModel returns null for a null view model, so no
     * listener holding a null value is attached.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private dk.brarono.aarstiderne.viewmodels.dialogs.SelectionDialogViewModel value;

        public ItemClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.SelectionDialogViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.onCancelClick(arg0);
        }
    }
}
