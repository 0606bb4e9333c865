/*
 * Fills a LinearLayout with delivery-frequency rows from a ProductListViewModel's products,
 * position and clickListener. No observables are watched: there are zero local fields and
 * onFieldChange always returns false. So bit 0x1 comes only from setViewModel and 0x2 only from
 * invalidateAll. Changes inside the view model reach the screen only when one of those two is
 * called again.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import java.util.List;

public class DialogDeliveryFrequencyBinding2 extends DialogDeliveryFrequencyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // textView4 has no binding tag, so it is located by id and placed in slot 2, which becomes
        // the superclass's TextView.
        sViewsWithIds.put(R.id.textView4, 2);
    }

    private long dirtyFlags = -1;

    public DialogDeliveryFrequencyBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogDeliveryFrequencyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 matches the empty onFieldChange; bindings[0] becomes rootLayout and
        // bindings[1] becomes container.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag that triggers the spacing call, and it also falls inside the
            // 0x3 mask used for the rows.
            dirtyFlags = 0x2L;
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
            setViewModel((dk.brarono.aarstiderne.viewmodels.dialogs.ProductListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.ProductListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelNumber = 0;
        dk.brarono.aarstiderne.viewmodels.dialogs.ProductListViewModel viewModel = this.viewModel;
        dk.brarono.aarstiderne.viewmodels.dialogs.ProductViewModel.ProductClickListener viewModelClickListener = null;
        List<dk.brarono.aarstiderne.shared.entities.NamedCount> viewModelFrequencies = null;

        // 0x3 covers both a new view model and a full invalidation; with a null view model the
        // rows get a null list, position 0 and no listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelClickListener = viewModel.clickListener;
                viewModelNumber = viewModel.position;
                viewModelFrequencies = viewModel.products;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Spacing is set only on a full invalidation; getDimension returns dp10 converted to
            // pixels for the current display.
            dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings2.bindItemSpacing(this.container, container.getResources().getDimension(R.dimen.dp10));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The position travels with the list on each pass, so a changed selection needs
            // setViewModel again to be redrawn.
            dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings.setDeliveryFrequencies(this.container, viewModelFrequencies, viewModelNumber, viewModelClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered through updateRegistration in this binding.
        return false;
    }
}
