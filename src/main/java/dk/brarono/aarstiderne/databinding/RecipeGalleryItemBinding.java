/*
 * Abstract binding for the item_recipe_gallery layout. It holds a bindable UserImagesViewModel and
 * offers static factories that inflate that layout through DataBindingUtil.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.userimages.UserImagesViewModel;

public abstract class RecipeGalleryItemBinding extends ViewDataBinding {
    /**
     * Uses the application's default DataBindingComponent.
     */
    public static RecipeGalleryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecipeGalleryItemBinding inflate(LayoutInflater inflater,
                                                   DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view. The
        // cast requires the layout's binding class to extend this one.
        return (RecipeGalleryItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_recipe_gallery, null, false, bindingComponent);
    }

    protected RecipeGalleryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Subclasses store the model, set their dirty bit and request a rebind.
     */
    public abstract void setViewModel(UserImagesViewModel ViewModel);

    // variables
    @Bindable
    protected UserImagesViewModel viewModel;
}
