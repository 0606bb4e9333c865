/*
 * Binds a tag card layout with no variables: a LinearLayout root, a CustomCardView and a TextView
 * found by id. The single pass set up by invalidateAll in the constructor turns off the card's
 * bottom margin. invalidateAll is the only method here that marks the binding dirty.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.aarstiderne.android.R;

public class TagCardBinding extends CardBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps R.id.tagTextView to slot 2, so mapBindings places that TextView there; slots 0 and
        // 1 hold the root and the card.
        sViewsWithIds.put(R.id.tagTextView, 2);
    }
    // views
    private final android.widget.LinearLayout container;

    private long dirtyFlags = -1;

    public TagCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TagCardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (dk.brarono.aarstiderne.views.CustomCardView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // Only the container and card tags are cleared; the TextView is reached by its id instead.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x1, so the first pass calls
        // setBottomMarginDisabled(true); a later pass with no flags does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            this.card.setBottomMarginDisabled(true);
        }
    }
}
