/*
 * Concrete binding that pushes a chef card view model into the item views. setViewModel marks the
 * model dirty and requests a rebind. executeBindings later reads the model's name, description and
 * image fields once and writes them into the two text views and the image view. A lock on this
 * guards the dirty word: setters OR bits into it and executeBindings swaps it to zero, so updates
 * arriving between passes merge into one pass. A lazily created ChefClickHandler forwards clicks
 * on the root layout to the current model's onDetailsClick.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.ChefCardViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings;

public class ChefItemBindingImpl extends ChefItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    // variables
    private ChefItemBindingImpl.ChefClickHandler clickHandler;

    // dirty flag: 0x1 viewModel, 0x2 initial bind
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ChefItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and collects 4 views into an array indexed by binding
        // position; there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChefItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the chef model is read as plain fields with nothing to
        // observe. Index 1 is the image, 3 the name view and 2 the subtitle view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The views have already been located by mapBindings, so their tags are cleared here.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Schedules the first bind even if setViewModel is never called; in that case the views
        // receive nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone marks the initial bind, and executeBindings
                // treats it like a model change through the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is pending, including the all-ones value the field
            // starts with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 maps to a variable here. Any other id returns false, so callers know the
        // value was not consumed.
        if (16 == variableId) {
            setViewModel((ChefCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ChefCardViewModel viewModel) {
        // The field is assigned before the flag is set, so the pass that requestRebind schedules
        // sees the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies on the same id 16 that setVariable accepts. The following requestRebind
        // schedules executeBindings rather than running it inline.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setViewModel call during this pass
            // therefore sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ChefCardViewModel viewModel = this.viewModel;
        String viewModelImage = null;
        ChefItemBindingImpl.ChefClickHandler viewModelClickHandler;
        String viewModelName;
        String viewModelDescription;

        // Example: a null model with 0x2 set skips this branch and leaves all four values null.
        // The block below then clears the texts and the image and removes the root's click
        // listener.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelDescription = viewModel.description;
            if (clickHandler == null) {
                clickHandler = new ChefItemBindingImpl.ChefClickHandler();
            }
            // setValue returns the handler only for a nonnull model, so the root has a listener
            // exactly when a model is bound.
            viewModelClickHandler = clickHandler.setValue(viewModel);
            viewModelName = viewModel.name;
            viewModelImage = viewModel.image;
        }
        else {
            viewModelClickHandler = null;
            viewModelDescription = null;
            viewModelName = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Views are touched only when the model or the initial-bind bit is set; a pass with
            // neither writes nothing.
            this.rootLayout.setOnClickListener(viewModelClickHandler);
            ImageViewBindings.bindImageUrl(this.imageView, viewModelImage, true, false);
            // The name goes into nameView and the description into subtitleView.
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelDescription);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind; only
        // setViewModel and invalidateAll do.
        return false;
    }

    /**
     * One handler is created lazily and reused across passes; setValue swaps the model it targets.
     */
    public static class ChefClickHandler implements View.OnClickListener{
        private ChefCardViewModel value;
        public ChefClickHandler setValue(ChefCardViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates to whichever model was last given to setValue.
            this.value.onDetailsClick(arg0); 
        }
    }
}
