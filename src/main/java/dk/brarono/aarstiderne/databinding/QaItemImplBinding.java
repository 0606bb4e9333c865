/*
 * Binds an InfoSection's title and text into a question view and an answer view inside a linear
 * layout. Two dirty bits exist: 0x1 when setItem assigns an item and 0x2 from invalidateAll.
 * Either one refreshes both texts, and there are no observables to watch.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dk.brarono.aarstiderne.shared.entities.InfoSection;

public class QaItemImplBinding extends QaItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;
    private final TextView questionText;
    private final TextView answerText;
    private long mDirtyFlags = -1L;

    public QaItemImplBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private QaItemImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, so onFieldChange has no
        // slot to handle.
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.questionText = (TextView) bindings[1];
        this.questionText.setTag(null);
        this.answerText = (TextView) bindings[2];
        this.answerText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set by the constructor so the first pass binds the texts even before any item is
            // assigned.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Must match the id setItem passes to notifyPropertyChanged; other ids return false.
        if (13 == variableId) {
            setItem((InfoSection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(InfoSection item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered observables, no field change can require a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the setters' lock, so an item set during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemText = null;
        InfoSection item = this.item;
        String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so both views are set to null text.
                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title becomes the question and the body text the answer.
            TextViewBindingAdapter.setText(this.questionText, itemTitle);
            TextViewBindingAdapter.setText(this.answerText, itemText);
        }
    }
}
