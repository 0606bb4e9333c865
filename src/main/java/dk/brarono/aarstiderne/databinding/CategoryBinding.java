/*
 * Binds a TakePictureViewModel to a single LinearLayout root, setting the root's click listener
 * and item size from the view model's viewType. setViewModel and invalidateAll mark bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes the values to the view. Bit 0x1 means the view model changed and bit 0x2 means
 * everything must be rebound.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class CategoryBinding extends CategoryBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;
    // variables
    private ClickListener clickListener;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public CategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array with the root view, which the private constructor
        // then casts to the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.userimages.TakePictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.brarono.aarstiderne.viewmodels.userimages.TakePictureViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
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
        int viewModelSelectedType = 0;
        dk.brarono.aarstiderne.viewmodels.userimages.TakePictureViewModel viewModel = this.viewModel;
        ClickListener viewModelClickListenerAndroidXmlOnClickViewModelClickListener = null;

        // Both bits lead to the same work. With a null view model, viewType stays 0 and the
        // listener stays null, so the container gets no click listener and setItemSize receives 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read view_model.viewType
                    viewModelSelectedType = viewModel.viewType;
                    // One ClickListener is created lazily and reused across passes; its
                    // setViewModel returns itself here because viewModel is non-null.
                    viewModelClickListenerAndroidXmlOnClickViewModelClickListener = (((clickListener == null) ? (clickListener = new ClickListener()) : clickListener).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setOnClickListener(viewModelClickListenerAndroidXmlOnClickViewModelClickListener);
            dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings.setItemSize(this.container, viewModelSelectedType);
        }
    }
    // callback impls
    public static class ClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.userimages.TakePictureViewModel viewModel;
        public ClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.userimages.TakePictureViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only while installed, and setViewModel lets it be installed only with a
            // non-null view model.
            this.viewModel.onClick(arg0);
        }
    }
}
