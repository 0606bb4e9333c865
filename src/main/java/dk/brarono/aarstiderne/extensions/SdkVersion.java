package dk.brarono.aarstiderne.extensions;

import android.os.Build;

public final class SdkVersion {

    /**
     * Checks if the current SDK version of Android is equal to or later than the version passed in.
     */
    public static boolean isAtLeastSdk(int version){
        // True when the running device's API level equals the given version or is newer.
        return Build.VERSION.SDK_INT >= version;
    }
}
