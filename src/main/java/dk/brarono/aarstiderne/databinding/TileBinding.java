/*
 * Binds a ProductListViewModel to a tile card with an image, a title and a subtitle, and makes the
 * card open the product's details when clicked. The name goes to the title, the price to the
 * subtitle text, and the subtitle field is passed as the image URL. Setting the view model (bit
 * 0x1) or a full refresh (bit 0x2) rebinds the content. Margins are turned off only on a full
 * refresh, and nothing is observed.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.ProductListViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;

public class TileBinding extends BaseTileBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final CustomCardView tileCard;
    private final ImageView image;
    private final TextView title;
    private final TextView subtitle;
    // listeners
    private TileBinding.ClickHandler clickListener;
    private long dirtyFlags = -1L;

    public TileBinding(DataBindingComponent bindingComponent, View root) {
        // Four views by tag: the card at 0, the image at 1, the title at 2 and the subtitle at 3.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private TileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tileCard = (CustomCardView) bindings[0];
        this.tileCard.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only one that also turns margins off; setViewModel never sets it.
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
        // Id 16 is the only accepted variable; it is cast to ProductListViewModel.
        if (16 == variableId) {
            setViewModel((ProductListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProductListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelSubtitle = null;
        ProductListViewModel viewModel = this.viewModel;
        TileBinding.ClickHandler viewModelAndroidDatabindingViewsActionsClickSelectedClickHandler = null;

        // Either bit rereads the model's name, price and subtitle fields directly, with no getter
        // calls.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel::openDetails, reusing the cached handler
                if (clickListener == null) {
                    clickListener = new TileBinding.ClickHandler();
                }
                // setValue returns the handler because the model is non-null; with a null model
                // this stays null and the listener is cleared below.
                viewModelAndroidDatabindingViewsActionsClickSelectedClickHandler = clickListener.setValue(viewModel);
                // read viewModel.name
                viewModelName = viewModel.name;
                // read viewModel.price
                viewModelPrice = viewModel.price;
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.subtitle;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tileCard.setOnClickListener(viewModelAndroidDatabindingViewsActionsClickSelectedClickHandler);
            // The image URL is the model's subtitle field, not the price shown as the subtitle
            // text.
            dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings.bindImageUrl(this.image, viewModelSubtitle, false, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelPrice);
        }
        // Runs only on a full refresh, such as the one at construction, so a later setViewModel
        // leaves the margin setting alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tileCard.setApplyMargins(false);
        }
    }

    /**
     * Forwards a click on the tile to the view model's openDetails with the clicked view.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private ProductListViewModel viewModel;

        public TileBinding.ClickHandler setValue(ProductListViewModel viewModel) {
            this.viewModel = viewModel;
            // A null return tells the binding to clear the listener instead of installing a
            // handler with no target.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.openDetails(arg0);
        }
    }
}
