/*
 * Binds a ProductCardViewModel onto six card views: a frame that opens details on click, an image
 * loaded from a URL, and title, subtitle and price texts. Callers set the model through
 * setViewModel or setVariable, which mark a dirty bit and request a rebind. executeBindings later
 * copies and clears the bits and, when any is set, pushes the model's fields into the views. One
 * CardClickListener is kept per binding and repointed at each new model.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

public class CardItemContentBinding extends CardItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final dk.brarono.aarstiderne.views.CustomCardView card0;
    private final android.widget.FrameLayout container;
    private final android.widget.ImageView image;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView titleText;
    private final android.widget.TextView priceText;
    // listeners
    private CardItemContentBinding.CardClickListener clickListener;

    /**
     * Dirty bits: 0x1 means the view model changed and 0x2 means everything must be rebound.
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces
     * it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CardItemContentBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardItemContentBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View root, Object[] bindings) {
        super(_bindingComponent, root, 0
            );
        // Array slots fix the mapping: 0 card, 1 container, 2 image, 3 title, 4 subtitle, 5 price;
        // each tag is cleared once the view is captured.
        this.card0 = (dk.brarono.aarstiderne.views.CustomCardView) bindings[0];
        this.card0.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.container.setTag(null);
        this.image = (android.widget.ImageView) bindings[2];
        this.image.setTag(null);
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes
                // the 0x3 mask in executeBindings, so every view is rebound anyway.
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
        // Only variable id 16 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false, and a value of another type fails the
        // cast.
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.ProductCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.brarono.aarstiderne.viewmodels.ProductCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits in one locked step means a change recorded while
            // binding runs stays set for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;
        CardItemContentBinding.CardClickListener viewModelOpenDetailsAndroidViewViewOnClickListener = null;
        dk.brarono.aarstiderne.viewmodels.ProductCardViewModel viewModel = this.mViewModel;
        java.lang.String viewModelImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local stays null, so the container gets a null click
                // listener and the image and text setters receive null values.
                if (viewModel != null) {
                    if(clickListener == null) {
                        clickListener = new CardItemContentBinding.CardClickListener();
                    }
                    // setViewModel returns the listener only for a non-null model, so the same
                    // object is reused across models.
                    viewModelOpenDetailsAndroidViewViewOnClickListener = clickListener.setViewModel(viewModel);
                    // read viewModel.price
                    viewModelPrice = viewModel.price;
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setOnClickListener(viewModelOpenDetailsAndroidViewViewOnClickListener);
            dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings.bindImageUrl(this.image, viewModelImage, false, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    public static class CardClickListener implements android.view.View.OnClickListener {
        private dk.brarono.aarstiderne.viewmodels.ProductCardViewModel value;
        public CardClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.ProductCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The binding installs this listener only after pointing it at a non-null model, so
            // value is set whenever a click arrives through it.
            this.value.openDetails(arg0);
        }
    }
}
