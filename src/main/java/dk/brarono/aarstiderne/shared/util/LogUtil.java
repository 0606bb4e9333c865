/*
 * Thin wrappers over android.util.Log that use the runtime class's simple name of instance as the
 * tag. instance must be non-null.
 */
package dk.brarono.aarstiderne.shared.util;

import android.util.Log;

public final class LogUtil {

    public static void logDebug(Object instance, String logText) {
        Log.d(instance.getClass().getSimpleName(), logText);
    }

    public static void logInfo(Object instance, String logText) {
        Log.i(instance.getClass().getSimpleName(), logText);
    }

    public static void logError(Object instance, String logText) {
        Log.e(instance.getClass().getSimpleName(), logText);
    }
}
