/*
 * Binds the bottom bar item layout but leaves the views as inflated: setViewModel only stores the
 * BottomBarTab, and executeBindings only clears the dirty bits. The icon and text views are found
 * by id and exposed through the parent's public fields, while the container is the single tagged
 * view.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.aarstiderne.android.R;

public class ItemBottombarContentBinding extends ItemBottombarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 1 and 2 after the tagged container in slot 0, which gives the
        // count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.itemIcon, 1);
        sViewsWithIds.put(R.id.itemText, 2);
    }

    // views
    private final android.widget.LinearLayout itemContainer;

    private long mDirtyFlags = -1L;

    public ItemBottombarContentBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBottombarContentBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View root, Object[] bindings) {
        super(_bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemContainer = (android.widget.LinearLayout) bindings[0];
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is ever set; executeBindings reads no bit, so hasPendingBindings turns
                // false after the next pass.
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
            setViewModel((dk.brarono.aarstiderne.viewmodels.bottombar.BottomBarTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit, notifying or requesting a rebind, so the views
     * do not change in response.
     */
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.bottombar.BottomBarTab ViewModel) {
        this.mViewModel = ViewModel;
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
    }
}
