/*
 * Shows a list item's key in one text view inside a linear container. setViewModel ORs 0x1 into a
 * dirty word guarded by a lock on this and requests a rebind. executeBindings takes and clears
 * that word and writes the key whenever the model bit or the initial-bind bit 0x2 is set. Nothing
 * is observed, so the text changes only through setViewModel or invalidateAll.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.ListItemViewModel;

public class TitleBindingImpl extends TitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final TextView textView;

    // dirty flag: 0x1 viewModel, 0x2 initial bind
    private  long dirtyFlags = 0xffffffffffffffffL;

    public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views: the container at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are needed, because key is a plain field read on each pass.
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone marks the initial bind; the 0x3 mask below handles it the same as a
                // new model.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 16 returns false and leaves the binding unchanged.
        if (16 == variableId) {
            setViewModel((ListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ListItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // The rebind is requested after the flag is set, so the scheduled pass sees bit 0x1.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the shared word inside the lock keeps a setViewModel call made during this
            // pass for the next one.
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        String viewModelKey = null;
        ListItemViewModel viewModel = this.viewModel;

        // A null model leaves viewModelKey null; for example, binding null after a real item
        // clears the text.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelKey = viewModel.key;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelKey);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so this always reports no change.
        return false;
    }
}
