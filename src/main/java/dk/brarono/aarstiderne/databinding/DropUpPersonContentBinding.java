/*
 * Binds a CategoryViewModel to a layout of two LinearLayouts, filling the bottom one with the
 * model's items through ViewGroupBindings.bindItems and spacing them by the dp10 dimension.
 * Setting the model sets bit 0x1, invalidateAll sets 0x2, and executeBindings copies and clears
 * both under the lock. The item spacing depends only on 0x2, so it is applied on a full rebind,
 * while the items are rebound on either bit.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.aarstiderne.android.R;

public class DropUpPersonContentBinding extends DropUpPersonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout topContainer;
    private final android.widget.LinearLayout bottomContainer;

    /**
     * Dirty bits: 0x1 new view model, 0x2 full rebind; -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public DropUpPersonContentBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DropUpPersonContentBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0 is the top container and slot 1 the bottom one; no views are passed up since the
        // abstract parent declares none.
        super(_bindingComponent, root, 0
            );
        this.bottomContainer = (android.widget.LinearLayout) bindings[1];
        this.bottomContainer.setTag(null);
        this.topContainer = (android.widget.LinearLayout) bindings[0];
        this.topContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x2, which satisfies both the 0x2 and 0x3 checks, so
                // spacing and items are both reapplied.
                mDirtyFlags = 0x2L;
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
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.CategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel<dk.brarono.aarstiderne.shared.entities.ProductCategory>> viewModelItemBinding = null;
        dk.brarono.aarstiderne.viewmodels.CategoryViewModel viewModel = this.mViewModel;
        java.util.List<dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel<dk.brarono.aarstiderne.shared.entities.ProductCategory>> viewModelItems = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getItemBinding()
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }
        }
        // Example: after only setViewModel, dirtyFlags is 0x1, so this block is skipped and only
        // the items are rebound; after invalidateAll it is 0x2 and both blocks run.
        if ((dirtyFlags & 0x2L) != 0) {

            // getDimension returns the dp10 resource already converted to pixels as a float.
            dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings2.bindItemSpacing(this.bottomContainer, bottomContainer.getResources().getDimension(R.dimen.dp10));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            dk.brarono.aarstiderne.viewmodels.binding.ViewGroupBindings.bindItems(this.bottomContainer, viewModelItems, viewModelItemBinding);
        }
    }
}
