/*
 * Holds the resource ids that describe one bottom bar tab. These are a string for the title, a
 * drawable for the normal state, one for the selected state, and a color. All four are fixed at
 * construction and are only read through getters.
 */
package dk.brarono.aarstiderne.viewmodels.bottombar;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * One bottom bar tab: its title, its two icons and its text color.
 */
public final class BottomBarItem {

    private final int title;
    private final int normalIconRes;
    private final int selectedIconRes;
    private final int colorRes;

    /**
     * The resource annotations let lint check that each argument is an id of the stated resource
     * type.
     */
    public BottomBarItem(@StringRes int title, @DrawableRes int normalIconRes, @DrawableRes int selectedIconRes, @ColorRes int colorRes) {
        this.title = title;
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        this.colorRes = colorRes;
    }

    @StringRes
    public int getTitle() {
        return title;
    }

    @DrawableRes
    public int getNormalIconRes() {
        return normalIconRes;
    }

    @DrawableRes
    public int getSelectedIconRes() {
        return selectedIconRes;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }
}
