package dk.brarono.aarstiderne.extensions;

import android.content.Context;
import android.content.res.Resources;

/**
 * Heights of the system's status bar and navigation bar, read from the system's dimen resources.
 */
public final class SystemBarUtils {

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    // 0 when the system has no such dimen.
    private static int getSystemDimen(Context context, String name) {
        Resources resources = context.getResources();
        // Looked up by name among the android package's dimens. getIdentifier returns 0 when there
        // is none.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
