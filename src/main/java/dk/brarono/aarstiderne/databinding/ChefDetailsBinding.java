package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.ProductInfo2;
import dk.brarono.aarstiderne.viewmodels.ChefViewModel;
import dk.brarono.aarstiderne.widgets.CustomParallaxScrollView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

/**
 * Layout file: activity_chef_details.xml
 */
public abstract class ChefDetailsBinding extends ViewDataBinding {

    // views
    public final FrameAnimationImageView animationImage;
    /**
     * Public so callers can reach the scroll view and animation image directly.
     */
    public final CustomParallaxScrollView scrollView;
    // variables
    @Bindable
    protected ProductInfo2 entity;
    @Bindable
    protected ChefViewModel viewModel;

    protected ChefDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameAnimationImageView animationImage, CustomParallaxScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.animationImage = animationImage;
        this.scrollView = scrollView;
    }

    public abstract void setEntity(ProductInfo2 entity);

    public abstract void setViewModel(ChefViewModel viewModel);

    /**
     * Only the entity has a getter here; the view model has no accessor on this class.
     */
    public ProductInfo2 getEntity() {
        return entity;
    }

    /**
     * Uses the default binding component; the root is inflated without a parent and not attached.
     */
    public static ChefDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToParent false, so layout params from a parent are not
     * applied and the caller must add the root.
     */
    public static ChefDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return DataBindingUtil.<ChefDetailsBinding>inflate(inflater, R.layout.activity_chef_details,
                null, false, component);
    }
}
