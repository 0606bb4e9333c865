/*
 * Binds a UserImageViewModel to a LinearLayout root and an ImageView. The view model's viewType
 * sizes the container, its imageUrl is loaded into the image, and its onClick handles taps on the
 * container. setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings
 * reads and clears them under the lock before writing all three values together.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class TileBinding2 extends TileBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.ImageView image;
    // variables
    private ClickListener clickListener;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; the starting -1 keeps the binding
     * pending until the constructor sets 0x2.
     */
    private long dirtyFlags = -1;

    public TileBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: index 0 is the LinearLayout root and index 1 is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TileBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered. viewType and imageUrl are read as plain fields, so
        // they refresh only when setViewModel or invalidateAll runs.
        super(bindingComponent, root, 0
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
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
            setViewModel((dk.brarono.aarstiderne.viewmodels.userimages.UserImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.brarono.aarstiderne.viewmodels.userimages.UserImageViewModel viewModel) {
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
        java.lang.String viewModelImageUrl = null;
        ClickListener viewModelClickListenerAndroidXmlOnClickViewModelClickListener = null;
        dk.brarono.aarstiderne.viewmodels.userimages.UserImageViewModel viewModel = this.viewModel;

        // Both bits trigger the same reads; with a null view model, viewType stays 0, imageUrl
        // stays null and the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read view_model.viewType
                    viewModelSelectedType = viewModel.viewType;
                    // read view_model.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                    // The lazily created ClickListener is reused across passes and returns itself
                    // because the view model is non-null here.
                    viewModelClickListenerAndroidXmlOnClickViewModelClickListener = (((clickListener == null) ? (clickListener = new ClickListener()) : clickListener).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setOnClickListener(viewModelClickListenerAndroidXmlOnClickViewModelClickListener);
            dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings.setItemSize(this.container, viewModelSelectedType);
            // Example: a view model with viewType 1 and a url gives setItemSize(container, 1) and
            // bindImageUrl(image, url, false, false); after setViewModel(null), the same calls run
            // with a null listener, 0 and null.
            dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings.bindImageUrl(this.image, viewModelImageUrl, false, false);
        }
    }
    // callback impls
    public static class ClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.userimages.UserImageViewModel viewModel;
        public ClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.userimages.UserImageViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reachable only while installed, which setViewModel allows only for a non-null view
            // model.
            this.viewModel.onClick(arg0);
        }
    }
}
