// Stands in for Crashlytics (com.crashlytics.android), the crash reporter, which no registry
// serves. It keeps the user details it is given and logs them; nothing is sent anywhere.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private static String userEmail;
    private static String userName;
    private static String userIdentifier;

    public Crashlytics() {
    }

    public static void setUserEmail(String email) {
        userEmail = email;
        Log.i(TAG, "user e-mail: " + email);
    }

    public static void setUserName(String name) {
        userName = name;
        Log.i(TAG, "user name: " + name);
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
        Log.i(TAG, "user id: " + identifier);
    }
}
