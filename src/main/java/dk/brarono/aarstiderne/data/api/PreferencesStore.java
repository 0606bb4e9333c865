package dk.brarono.aarstiderne.data.api;

import android.content.Context;

import io.reactivex.Observable;

/**
 * Keeps the meals filter, the user's e-mail and a secure value on the device, each call needing a
 * Context.
 */
public interface PreferencesStore {
	void saveMealCategory(Context context, String mealCategory);

	void saveAddress(Context context, String address);

	String getUserEmail(Context context);

	void saveMealType(Context context, String mealType);

	void saveUserEmail(Context context, String email);

	void clearPreferences(Context context);

	boolean isLoggedIn(Context context);

	String getMealType(Context context);

	/**
	 * Streams the stored meal type so callers can react when it changes.
	 */
	Observable<String> observeMealType(Context context);

	String getSessionId(Context context);

	Observable<String> observeMealCategory(Context applicationContext);

}
