package dk.brarono.aarstiderne.extensions;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen measures: dp to pixel conversion and the screen size in pixels.
 */
public final class DisplayUtils {

    /**
     * Converts dp to pixels at the screen's density, rounded; e.g. 2 dp at density 3 is 6 px.
     */
    public static int dpToPx(Context context, int dp) {
        // Math.round turns the float into an int. For example, 1 dp at density 1.5 is 1.5, which
        // rounds to 2 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The screen's width (x) and height (y) in pixels.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Taken from the current display metrics, so the values follow the orientation.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
