/*
 * Builds one bottom bar tab from a BottomBarItem by inflating a data-binding layout, setting its
 * title and text colour list, and preparing a normal and a selected vector icon. setSelected then
 * swaps the icon and marks the text as selected, so its colour state list can react.
 */
package dk.brarono.aarstiderne.viewmodels.bottombar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import dk.brarono.aarstiderne.databinding.ItemBottombarBinding;

public final class BottomBarTab extends BottomBarHolder {

    private final Drawable normalIcon;
    private final Drawable selectedIcon;
    private ItemBottombarBinding binding;

    BottomBarTab(final Context context, final BottomBarItem item) {
        this.binding = ItemBottombarBinding.inflate(LayoutInflater.from(context));
        this.binding.itemText.setText(item.getTitle());
        this.binding.itemText.setTextColor(ContextCompat.getColorStateList(context, item.getColorRes()));

        // Both icons are created once here with the context's theme, so each selection change only
        // swaps drawables.
        this.normalIcon = VectorDrawableCompat.create(context.getResources(), item.getNormalIconRes(), context.getTheme());
        this.selectedIcon = VectorDrawableCompat.create(context.getResources(), item.getSelectedIconRes(), context.getTheme());
    }

    @Override
    public View getView() {
        return this.binding.getRoot();
    }

    @Override
    public void setSelected(final boolean selected) {
        this.binding.itemText.setSelected(selected);
        this.binding.itemIcon.setImageDrawable(selected ? this.selectedIcon : this.normalIcon);
    }
}
