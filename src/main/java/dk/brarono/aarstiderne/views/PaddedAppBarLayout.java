/*
 * An AppBarLayout that, from KitKat on, adds top padding equal to the status bar height when the
 * theme sets windowTranslucentStatus. Its content therefore starts below a status bar drawn over
 * it.
 */
package dk.brarono.aarstiderne.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

import dk.brarono.aarstiderne.extensions.SystemBarUtils;

public class PaddedAppBarLayout extends AppBarLayout {

    public PaddedAppBarLayout(Context context) {
        super(context);

        applyTranslucentPadding(context);
    }

    public PaddedAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyTranslucentPadding(context);
    }

    private void applyTranslucentPadding(Context context) {

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;

        int[] attrs = { android.R.attr.windowTranslucentStatus };
        TypedArray a = getContext().obtainStyledAttributes(attrs);

        boolean isStatusBarTranslucent;

        try {
            isStatusBarTranslucent = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }

        if (isStatusBarTranslucent) {
            // setPadding replaces every side, so any left, right or bottom padding from the layout
            // is reset to zero.
            setPadding(0, SystemBarUtils.getStatusBarHeight(context), 0, 0);
        }
    }
}
