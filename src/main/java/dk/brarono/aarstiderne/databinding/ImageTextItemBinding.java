/*
 * Binds an ExtraTypeViewModel to a row with a logo image and two text views. The view model is
 * read only through plain getters, with no observable registration. The views therefore update
 * only when setViewModel stores a new view model or invalidateAll forces a full pass. Both set a
 * bit and request a rebind, after which executeBindings copies the title, subtitle and description
 * into the views.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ImageTextItemBinding extends TextPairBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.widget.ImageView logoView;
    /**
     * 0x1 marks a new view model and 0x2 a full refresh; both lead to the same single update in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, which is why onFieldChange has nothing to handle. Index 2
        // becomes titleView and index 1 becomes subtitleView in TextPairBinding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[3];
        this.logoView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 16 is the binding id of the view model variable
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.deliveryoptions.ExtraTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.brarono.aarstiderne.viewmodels.deliveryoptions.ExtraTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observables are registered, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelTitle = null;
        java.lang.String ViewModelDescription = null;
        java.lang.String ViewModelSubtitle = null;
        dk.brarono.aarstiderne.viewmodels.deliveryoptions.ExtraTypeViewModel ViewModel = mViewModel;

        // 0x3 covers both bits, so the view model is reread on any pending update. A null view
        // model leaves all three strings null, and null is passed to all three views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.subtitle
                    ViewModelSubtitle = ViewModel.getSubtitle();
                    // read ViewModel.title
                    ViewModelTitle = ViewModel.getTitle();
                    // read ViewModel.description
                    ViewModelDescription = ViewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ViewModelTitle);
            // The description string is handed to bindImageUrl as the image address for logoView.
            dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings.bindImageUrl(this.logoView, ViewModelDescription, false, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, ViewModelSubtitle);
        }
    }
}
