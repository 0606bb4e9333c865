/*
 * A LinearLayout that, from KitKat on, adds bottom padding equal to the navigation bar height when
 * the theme sets windowTranslucentNavigation. This keeps its last children above a navigation bar
 * drawn over them. Every constructor runs this check once.
 */
package dk.brarono.aarstiderne.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dk.brarono.aarstiderne.extensions.SystemBarUtils;

public class PaddedLinearLayout extends LinearLayout {

    public PaddedLinearLayout(Context context) {
        super(context);

        applyTranslucentPadding(context);
    }

    public PaddedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyTranslucentPadding(context);
    }

    public PaddedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyTranslucentPadding(context);
    }

    private void applyTranslucentPadding(Context context) {

        // Before KitKat, the padding from the layout is left as it is.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;

        int[] attrs = { android.R.attr.windowTranslucentNavigation };
        TypedArray a = getContext().obtainStyledAttributes(attrs);

        boolean isNavigationBarTranslucent;

        try {
            isNavigationBarTranslucent = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }

        if(isNavigationBarTranslucent) {
            // Left, top and right padding are set to zero here, replacing any padding from the
            // layout.
            setPadding(0, 0, 0, SystemBarUtils.getNavigationBarHeight(context));
        }
    }
}
