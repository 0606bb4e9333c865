package dk.brarono.aarstiderne.data.api;

import android.content.Context;

import io.reactivex.Observable;

/**
 * Keeps user, address, email and token on the device, each call needing a Context.
 */
public interface PreferencesStore {
	void saveUser(Context context, String user);

	void saveAddress(Context context, String address);

	String getAddress(Context context);

	void saveEmail(Context context, String email);

	void saveToken(Context context, String token);

	void clearPreferences(Context context);

	boolean isLoggedIn(Context context);

	String getEmail(Context context);

	/**
	 * Streams the stored token so callers can react when it changes.
	 */
	Observable<String> observeToken(Context context);

	String getSessionId(Context context);

	Observable<String> observeUser(Context applicationContext);

}
