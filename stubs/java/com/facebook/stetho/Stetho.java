// Stands in for Stetho (com.facebook.stetho), the debug bridge, which no registry serves. It only
// logs that it was set up.
package com.facebook.stetho;

import android.content.Context;
import android.util.Log;

public final class Stetho {

    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
        Log.i("Stetho", "initialised for " + context.getPackageName());
    }
}
