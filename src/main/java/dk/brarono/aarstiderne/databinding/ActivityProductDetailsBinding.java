/*
 * Declares the binding contract for the product details screen. It holds four view references
 * fixed at construction and three bindable slots (a view model, a product and an ingredient
 * holder) whose setters subclasses implement. The static inflate methods build the layout and cast
 * the result to this type, so a caller gets the views and the setters from one object.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.IngredientHolder;
import dk.brarono.aarstiderne.shared.entities.Product;

public abstract class ActivityProductDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * Receives views that the subclass has already located and stores them in final fields;
     * localFieldCount goes to the base class as the number of observable slots the subclass
     * tracks.
     */
    protected ActivityProductDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , dk.brarono.aarstiderne.views.PaddedLinearLayout backLayout
        , dk.brarono.allanaction.demo.FrameAnimationImageView productImage
        , dk.brarono.aarstiderne.widgets.CustomParallaxScrollView scrollView
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backLayout = backLayout;
        this.productImage = productImage;
        this.scrollView = scrollView;
        this.title = title;
    }

    @Bindable
    protected dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel3 mViewModel;
    public abstract void setViewModel(@Nullable dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel3 viewModel);
    @Bindable
    protected Product mProduct;
    public abstract void setProduct(@Nullable Product product);
    /**
     * Only the product has a getter here; the view model and details slots can be set, but only
     * subclasses read them.
     */
    public Product getProduct() {
        return mProduct;
    }
    @Bindable
    protected IngredientHolder mDetails;
    public abstract void setDetails(@Nullable IngredientHolder details);

    @NonNull
    public final dk.brarono.aarstiderne.views.PaddedLinearLayout backLayout;
    @NonNull
    public final dk.brarono.allanaction.demo.FrameAnimationImageView productImage;
    @NonNull
    public final dk.brarono.aarstiderne.widgets.CustomParallaxScrollView scrollView;
    @NonNull
    public final TextView title;
    @NonNull
    public static ActivityProductDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to
        // its own hierarchy; the one-argument overload passes the library's default component.
        return (ActivityProductDetailsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_product_details, null, false, bindingComponent);
    }
}
