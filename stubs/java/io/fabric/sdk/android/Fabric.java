// Stands in for Fabric (io.fabric.sdk.android), which starts the crash reporter and which no
// registry serves. It keeps the kits it is given and logs them.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class Fabric {

    private static Object[] kits = new Object[0];

    private Fabric() {
    }

    /**
     * Returns nothing, while the real Fabric.with returns the Fabric instance.
     */
    public static void with(Context context, Object... kits) {
        Fabric.kits = kits.clone();
        Log.i("Fabric", "started with " + Arrays.toString(kits));
    }
}
