/*
 * Abstract binding for the mealbox details layout. It exposes the scroll view, bottom sheet,
 * animated image and the included product list binding. It also declares a ProductDetailsViewModel
 * and a Product as bindable variables whose setters a subclass implements. The inflate methods
 * create it from activity_mealbox_details, using the default component when none is given.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;
import dk.brarono.aarstiderne.views.BottomSheetLayout;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public abstract class MealboxDetailsBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;
    public final BottomSheetLayout bottomSheet;
    public final FrameAnimationImageView image;

    // Include layouts
    public final ProductListBinding contentBinding;

    protected MealboxDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BottomSheetLayout bottomSheet, FrameAnimationImageView image, ProductListBinding contentBinding, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);

        this.bottomSheet = bottomSheet;
        this.image = image;
        this.contentBinding = contentBinding;
        // Registering the included product list binding makes it a contained part of this binding,
        // so it is managed along with it.
        setContainedBinding(this.contentBinding);
        this.scrollView = scrollView;
    }

    @Bindable
    protected ProductDetailsViewModel viewModel;

    @Bindable
    protected Product product;

    public abstract void setViewModel(ProductDetailsViewModel viewModel);

    public Product getProduct() {
        return product;
    }

    public abstract void setProduct(Product product);

    public static MealboxDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MealboxDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, so the caller has to place
        // the root view.
        return DataBindingUtil.<MealboxDetailsBinding>inflate(inflater, R.layout.activity_mealbox_details, null, false, bindingComponent);
    }
}
