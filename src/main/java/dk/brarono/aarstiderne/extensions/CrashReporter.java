/*
 * Copies the user's email, name and id into Crashlytics so later crash reports carry them; user
 * must be non-null.
 */
package dk.brarono.aarstiderne.extensions;

import com.crashlytics.android.Crashlytics;

import dk.brarono.aarstiderne.shared.entities.User;

public final class CrashReporter {
    public static void recordUserContext(User user, String email) {
        Crashlytics.setUserEmail(email);
        Crashlytics.setUserName(user.getName());
        Crashlytics.setUserIdentifier(user.getId());
    }
}
