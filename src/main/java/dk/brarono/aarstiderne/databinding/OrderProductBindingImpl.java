/*
 * Binds seven views of an add-on row to a Product and an AddonPage view model using a three-bit
 * dirty mask: 0x1 for the product, 0x2 for the view model and 0x4 for a full invalidation. Setters
 * store the value, set their bit under the lock and request a rebind. executeBindings then
 * snapshots and clears the mask, reads the product text and image plus two click listeners, and
 * writes only the views whose mask matched. No observable is registered, so changes inside the
 * current product or view model appear only after a setter or invalidateAll runs again.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.AddonPage;

public class OrderProductBindingImpl extends BaseOrderAddonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.LinearLayout mboundView6;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private OrderProductBindingImpl.ProductAddonClickListenerA mViewModelOnAddClickAndroidViewViewOnClickListener;
    private OrderProductBindingImpl.ProductAddonClickListenerB mViewModelOnCancelClickAndroidViewViewOnClickListener;

    public OrderProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-slot array ordered the same way as the mboundViewN fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is registered through updateRegistration, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Must come after every field assignment, because it schedules the first pass that writes
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both 0x5 and 0x6, so the first pass writes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the ones the setters pass to notifyPropertyChanged: 12 for product and 16
        // for viewModel. Any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (12 == variableId) {
            setProduct((Product) variable);
        } else if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.deliveryoptions.AddonPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(Product product) {
        this.product = product;
        synchronized (this) {
            // 0x1 & 0x5 is non-zero and 0x1 & 0x6 is zero, so a new product redraws the image and
            // three texts but leaves the click listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AddonPage viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 matches only mask 0x6, so a new view model rewrites just the two click
            // listeners.
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock means a setter running during the pass sets
            // fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        java.lang.String productDescription = null;
        dk.brarono.aarstiderne.viewmodels.deliveryoptions.AddonPage viewModel = this.viewModel;
        java.lang.String productImageUrl = null;
        dk.brarono.aarstiderne.shared.entities.Product product = this.product;
        java.lang.String productPrice = null;
        java.lang.String productAddonPrice = null;
        OrderProductBindingImpl.ProductAddonClickListenerA viewModelOnAddClickAndroidViewViewOnClickListener = null;
        OrderProductBindingImpl.ProductAddonClickListenerB viewModelOnCancelClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null product all four strings stay null. The add-on price below is still
            // formatted outside this check, from that null price.
            if (product != null) {
                // read product.name
                productName = product.getName();
                // read product.price
                productPrice = product.getPrice();
                // read product.shortDescription
                productDescription = product.getShortDescription();
                // read product.imageUrl
                productImageUrl = product.getImageUrl();
            }
            // read @{@string/order_product_addon_price(product.price)}
            productAddonPrice = getRoot().getContext().getString(R.string.order_product_addon_price, productPrice);

        }
        if ((dirtyFlags & 0x6L) != 0) {



            // Each listener is created once, cached in its field and pointed at the current view
            // model. A null view model skips this block, so both listeners stay null and the two
            // views lose their click handlers.
            if (viewModel != null) {
                // read viewModel::onAddClick
                viewModelOnAddClickAndroidViewViewOnClickListener = (((this.mViewModelOnAddClickAndroidViewViewOnClickListener == null) ? (this.mViewModelOnAddClickAndroidViewViewOnClickListener = new OrderProductBindingImpl.ProductAddonClickListenerA()) : this.mViewModelOnAddClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                // read viewModel::onCancelClick
                viewModelOnCancelClickAndroidViewViewOnClickListener = (((this.mViewModelOnCancelClickAndroidViewViewOnClickListener == null) ? (this.mViewModelOnCancelClickAndroidViewViewOnClickListener = new OrderProductBindingImpl.ProductAddonClickListenerB()) : this.mViewModelOnCancelClickAndroidViewViewOnClickListener).setViewModel(viewModel));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView1 gets the image URL, and mboundView2 to mboundView4 get the name, the
            // short description and the formatted add-on price.
            dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings.bindImageUrl(this.mboundView1, productImageUrl, false, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productAddonPrice);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView5 dispatches to onCancelClick and mboundView6 to onAddClick, so swapping
            // these two lines would swap the actions of the two views.
            this.mboundView5.setOnClickListener(viewModelOnCancelClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnAddClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ProductAddonClickListenerA implements android.view.View.OnClickListener{
        /**
         * Retargeted on each view model pass. setViewModel returns null for a null value so the
         * result can go straight to setOnClickListener.
         */
        private dk.brarono.aarstiderne.viewmodels.deliveryoptions.AddonPage value;
        public ProductAddonClickListenerA setViewModel(dk.brarono.aarstiderne.viewmodels.deliveryoptions.AddonPage value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on value being non-null, which holds when executeBindings installed this
            // listener, since it does so only for a non-null view model.
            this.value.onAddClick(arg0);
        }
    }
    public static class ProductAddonClickListenerB implements android.view.View.OnClickListener{
        /**
         * Works like the add listener, with the same null handling in setViewModel.
         */
        private dk.brarono.aarstiderne.viewmodels.deliveryoptions.AddonPage value;
        public ProductAddonClickListenerB setViewModel(dk.brarono.aarstiderne.viewmodels.deliveryoptions.AddonPage value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onCancelClick.
            this.value.onCancelClick(arg0);
        }
    }
}
