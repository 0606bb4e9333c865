/*
 * Declares the typed binding for the recipe details layout. It holds final references to seven
 * views that have ids, plus two bindable variables: a VideoTabViewModel and a Recipe2, whose
 * setters a subclass supplies. The static inflate methods build the layout through DataBindingUtil
 * without a parent and return the result cast to this type.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Recipe2;
import dk.brarono.aarstiderne.viewmodels.VideoTabViewModel;
import dk.brarono.aarstiderne.widgets.CustomParallaxScrollView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public abstract class ActivityRecipeDetailsBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setters, which also raise a property change and schedule a
     * rebind; getRecipe just returns the last value set.
     */
    @Bindable
    protected VideoTabViewModel mViewModel;
    @Bindable
    protected Recipe2 mRecipe;
    public final LinearLayout details;
    public final View divider;
    public final FrameLayout image;
    public final FrameAnimationImageView loadingStateImage;
    public final CustomParallaxScrollView scrollview;
    public final View separator;
    public final TabLayout tabs;
    protected ActivityRecipeDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout details
        , View divider
        , FrameLayout image
        , FrameAnimationImageView loadingStateImage
        , CustomParallaxScrollView scrollview
        , View separator
        , TabLayout tabs
) {
        super(bindingComponent, root, localFieldCount);
        this.details = details;
        this.divider = divider;
        this.image = image;
        this.loadingStateImage = loadingStateImage;
        this.scrollview = scrollview;
        this.separator = separator;
        this.tabs = tabs;
    }
    public abstract void setViewModel(VideoTabViewModel viewModel);
    public abstract void setRecipe(Recipe2 recipe);
    public Recipe2 getRecipe() {
        return mRecipe;
    }
    public static ActivityRecipeDetailsBinding inflate(LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Falls back to the default component registered with DataBindingUtil; the two-argument
        // form accepts an explicit one.
        return inflate(inflater, component);
    }
    public static ActivityRecipeDetailsBinding inflate(LayoutInflater inflater,
            DataBindingComponent component) {
        // Passes a null parent with attachToParent false, so the caller must add the returned root
        // view to its own container. The cast relies on DataBindingUtil returning a binding of
        // this type for this layout.
        return (ActivityRecipeDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_recipe_details,
            null, false, component);
    }
}
