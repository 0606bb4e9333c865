/*
 * Binds a RecipeViewModel to a recipe card made of a CardView, a ConstraintLayout and two
 * TextViews. Setting the view model sets a dirty bit and requests a rebind. executeBindings then
 * reads the model's index label, name and availability, and applies text, colour, visibility and a
 * click handler to the views. Every read and write of mDirtyFlags happens under
 * synchronized(this). No observable fields are watched, so the card refreshes only when the view
 * model is set again or everything is invalidated.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.RecipeViewModel;

public class CardItemBinding3 extends RecipeItemBinding  {

    /**
     * There are no included layouts and no views found only by id, so mapBindings fills the array
     * from the tagged views alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView cardView;
    private final ConstraintLayout container;
    // listeners
    private CardItemBinding3.ClickHandler listener;

    public CardItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: index 0 is the card, 1 the container, 2 the title text and 3 the
        // subtitle text, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 0 passed to the superclass means there are no observable slots,
     * which is why onFieldChange can always return false. Each view's tag is cleared, and
     * invalidateAll schedules the first full bind.
     */
    private CardItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2], (TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 is the invalidate-all bit; assigning it replaces any pending bits, because a
        // full rebind covers them.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or an invalidation, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 16, the view model, is accepted; any other id returns false. An object of
     * the wrong type for id 16 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((RecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is set before property 16 is notified and a rebind is requested, so the next pass
     * treats the model as changed even when the same instance is set twice.
     */
    @Override
    public void setViewModel(RecipeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    /**
     * The flags are copied and cleared under the lock, so changes that arrive during the pass set
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecipeViewModel viewModel = this.viewModel;
        String viewModelSubtitle = null;
        String viewModelTitle = null;
        boolean viewModelHighlighted = false;
        CardItemBinding3.ClickHandler viewModelOnClickListener = null;
        int textColor = 0;
        int titleVisibility = 0;

        // Mask 0x3 matches a new view model (0x1) or a full invalidation (0x2); all values are
        // recomputed together because nothing finer is tracked.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelSubtitle = viewModel.getName();
                viewModelTitle = viewModel.getIndexLabel();
                // A single ClickHandler is created on first use and then reused, rebound to the
                // current model on each pass.
                if (listener == null) {
                    listener = new CardItemBinding3.ClickHandler();
                }
                // bind returns null for a null model; with no model this line is skipped and the
                // listener stays null, which clears the container's click handler.
                viewModelOnClickListener = listener.bind(viewModel);
                viewModelHighlighted = viewModel.getAvailable();
            }

            if(viewModelHighlighted) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }

            boolean viewModelTitleIsNull = (viewModelTitle) == (null);
            // Worked example: getAvailable() true gives android black, and false gives
            // light_grey_text_color. With a null model, viewModelHighlighted stays false, so grey
            // is used.
            int colorRes = viewModelHighlighted ? android.R.color.black : R.color.light_grey_text_color;

            if(viewModelTitleIsNull) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }

            // A null index label hides the title with GONE, so it takes no space. An empty string
            // is not null and keeps the title VISIBLE.
            titleVisibility = viewModelTitleIsNull ? View.GONE : View.VISIBLE;
            // The colour resource is resolved through the root view's context, and the same colour
            // is applied to both text views.
            textColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            this.titleText.setTextColor(textColor);
            this.titleText.setVisibility(titleVisibility);

            // Setting a non-null click listener also makes the container clickable; a null value
            // removes the handler.
            this.container.setOnClickListener(viewModelOnClickListener);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            this.subtitleText.setTextColor(textColor);
        }
    }
    /**
     * No observable fields are registered for this layout, so there is never a field change to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations

    public static class ClickHandler implements View.OnClickListener{
        private RecipeViewModel viewModel;
        /**
         * Keeps the model for onClick and returns itself only when a model exists, so no listener
         * is installed without one.
         */
        public CardItemBinding3.ClickHandler bind(RecipeViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap, with the clicked container as the view, to the model that was last
            // bound.
            this.viewModel.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
