/*
 * Binds a clickable one-line item: both the root LinearLayout's click handler and the TextView's
 * text come from the ListItemViewModel. The binding registers no observables (zero local slots),
 * so views change only when setViewModel is called or everything is invalidated. Both cases set a
 * dirty bit that executeBindings tests with mask 0x3.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemTextButtonBindingImpl extends ItemTextButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView labelText;
    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public ItemTextButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are two binding slots: 0 is rootLayout and 1 is labelText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTextButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind and 0x1 means viewModel was set; both are in mask 0x3,
                // so either one redoes the label and the listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 matches notifyPropertyChanged(16) in setViewModel; any other id returns false.
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.createuser.ListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.brarono.aarstiderne.viewmodels.createuser.ListItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a setViewModel call made during
            // this pass leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        dk.brarono.aarstiderne.viewmodels.createuser.ListItemViewModel viewModel = this.viewModel;
        dk.brarono.aarstiderne.databinding.ItemTextButtonBindingImpl.ClickListener viewModelOnClick = null;

        if (((dirtyFlags & 0x3L) != 0)) {




                    // A null viewModel leaves both the listener and the label null, so the row
                    // loses its click handler and shows no text.
                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClick = (((clickListener == null) ? (clickListener = new ClickListener()) : clickListener)).withViewModel(viewModel);
                    }


                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.label;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setOnClickListener(viewModelOnClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelLabel);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.createuser.ListItemViewModel viewModel;

        public ClickListener withViewModel(dk.brarono.aarstiderne.viewmodels.createuser.ListItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so no listener is installed; otherwise it
            // returns this same instance.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onClick(arg0);
        }
    }
    // Listeners
    private ClickListener clickListener;
}
