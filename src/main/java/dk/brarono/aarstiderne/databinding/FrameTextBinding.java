/*
 * Binds the week text of a WeekViewModel into the inherited titleText view inside a FrameLayout.
 * It observes no fields, so only setting the view model (bit 0x1) or a full refresh (bit 0x2)
 * causes a rebind. Both bits lead to the same update, and a null model leaves the title text null.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class FrameTextBinding extends SimpleTitleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final android.widget.FrameLayout frameLayout;
    private long dirtyFlags = -1L;

    public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields and hands the title view at index 1 to the superclass; index 0
        // is the frame.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit, set when the binding is created and whenever everything must be
            // redrawn.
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
        // Id 16 is the only accepted variable. It is cast to WeekViewModel, so a value of another
        // type fails with a ClassCastException.
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.deliveryoptions.WeekViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(dk.brarono.aarstiderne.viewmodels.deliveryoptions.WeekViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing while holding the lock keeps a concurrent setViewModel from being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelWeekText = null;
        dk.brarono.aarstiderne.viewmodels.deliveryoptions.WeekViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.weekText
                    viewModelWeekText = viewModel.getWeekText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Runs for either bit; a null model sets the text to null.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelWeekText);
        }
    }
}
