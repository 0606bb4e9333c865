/*
 * Data-binding adapters for a Toolbar. One inflates a menu resource and attaches an item-click
 * listener; the other loads the navigation icon through AppCompatResources, so vector drawables
 * resolve on older platform versions.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;

public class ToolbarBindings {
    @BindingAdapter({"menuResource", "menuListener"})
    public static void setMenuResource(Toolbar toolbar, int resource, Toolbar.OnMenuItemClickListener listener) {
        toolbar.inflateMenu(resource);
        // A null listener leaves any listener set earlier in place.
        if (listener != null) {
            toolbar.setOnMenuItemClickListener(listener);
        }
    }

    @BindingAdapter("navigationIconVectorRes")
    public static void setNavigationIconVector(Toolbar toolbar, int resId) {
        Drawable icon = AppCompatResources.getDrawable(toolbar.getContext(), resId);
        toolbar.setNavigationIcon(icon);
    }
}
