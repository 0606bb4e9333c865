/*
 * Persists small user settings in an app-private SharedPreferences file, and keeps one value in
 * cryptokid SecureValue storage that is used only on API level 18 and above. Meal category, meal
 * type and user email are plain string keys; the two meal keys can also be observed through
 * RxSharedPreferences. saveAddress writes the secure value, getSessionId reads it, and isLoggedIn
 * checks it, with passwordFailed shared among them. clearPreferences resets the email and the
 * secure value and leaves the meal keys untouched.
 */
package dk.brarono.aarstiderne.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dk.brarono.aarstiderne.data.api.PreferencesStore;
import dk.brarono.aarstiderne.shared.util.LogUtil;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.cryptokid.Crypto;
import dk.brarono.cryptokid.SecureValue;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicBoolean;

final class PreferencesStoreImpl implements PreferencesStore {
    private final String selectedPersonCountKey = "PREFERENCE_SELECTED_PERSON_COUNT";
    private final String mealTypeCategoryKey = "PREFERENCE_MEAL_TYPE_CATEGORY";
    private final String mealCategoryKey = "PREFERENCE_MEAL_CATEGORY";
    /**
     * Set when getSessionId hits a CryptoException and cleared only by a successful saveAddress;
     * while it is set, getSessionId returns null without touching secure storage.
     */
    private AtomicBoolean passwordFailed = new AtomicBoolean(false);
    private SecureValue<String> passwordCrypto;
    private final String userEmailKey = "PREFERENCE_USER_EMAIL";

    @Override
    public Observable<String> observeMealCategory(final Context context) {
        // The default "" means an unset category is observed as an empty string rather than null.
        return RxSharedPreferences.create(getPreferences(context)).getString(mealCategoryKey, "").asObservable();
    }

    @Override
    public void saveMealCategory(Context context, String mealCategory) {
        final SharedPreferences preferences = getPreferences(context);
        // Stored under the same key that observeMealCategory reads, so observers see the new value.
        preferences.edit().putString(mealCategoryKey, mealCategory).apply();
    }

    @Override
    public String getMealType(Context context) {
        final SharedPreferences preferences = getPreferences(context);
        // Returns null when the key is unset, whereas observeMealType reports the same state as an
        // empty string.
        return preferences.getString(mealTypeCategoryKey, null);
    }

    @Override
    public Observable<String> observeMealType(final Context context) {
        return RxSharedPreferences.create(getPreferences(context)).getString(mealTypeCategoryKey, "").asObservable();
    }

    @Override
    public void saveMealType(Context context, String mealType) {
        final SharedPreferences preferences = getPreferences(context);
        // Writes the key that getMealType and observeMealType read.
        preferences.edit().putString(mealTypeCategoryKey, mealType).apply();
    }

    @Override
    public void clearPreferences(Context context) {
        // clear the e-mail
        saveUserEmail(context, null);
        // clear password
        saveAddress(context, null);
    }

    @Override
    public String getUserEmail(Context context) {
        final SharedPreferences preferences = getPreferences(context);
        return preferences.getString(userEmailKey, null);
    }

    @Override
    public void saveUserEmail(Context context, String email) {
        final SharedPreferences preferences = getPreferences(context);
        // Writes the key that getUserEmail reads; passing null removes the stored value.
        preferences.edit().putString(userEmailKey, email).apply();
    }

    @Override
    public String getSessionId(Context context) {
        // Secure storage requires at least API18
        if(Build.VERSION.SDK_INT >= 18 && !passwordFailed.get()) {
            // A CryptoException anywhere in this block sets passwordFailed, so later calls return
            // null at once until saveAddress succeeds.
            try {
                initCrypto(context);
                return passwordCrypto.get();
            } catch (Crypto.CryptoException exception) {
                passwordFailed.set(true);
                LogUtil.logError(this, exception.getMessage());
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void saveAddress(Context context, String password) {
        // Secure storage requires at least API18
        if(Build.VERSION.SDK_INT >= 18) {
            // A successful write clears passwordFailed and re-enables reads; a failed write is
            // only logged and leaves the flag as it was.
            try {
                initCrypto(context);
                passwordCrypto.set(password);
                passwordFailed.set(false);
            } catch (Crypto.CryptoException exception) {
                LogUtil.logError(this, exception.getMessage());
            }
        } else {
            LogUtil.logError(this, "Password not set. This requires at least API level 18");
        }
    }

    /**
     * On devices below API 18 this returns false without calling getSessionId; otherwise it is
     * true only when the secure value is not empty according to StringUtils.isEmpty.
     */
    @Override
    public boolean isLoggedIn(Context context) {
        // Secure storage requires at least API18
        return Build.VERSION.SDK_INT >= 18 && !StringUtils.isEmpty(getSessionId(context));
    }

    private void initCrypto(Context context) {
        // The SecureValue under "PREFERENCE_USER_PASSWORD" is built only on the first call; later
        // calls keep that instance, whatever context they pass.
        if( passwordCrypto == null) {
            passwordCrypto = new SecureValue.SecureValueBuilder<String>("PREFERENCE_USER_PASSWORD", context).build();
        }
    }

    private SharedPreferences getPreferences(final Context context) {
        // Looked up on every call; with package a.b the file name is "preferences_a.b".
        return context.getSharedPreferences("preferences_" + context.getPackageName(), Context.MODE_PRIVATE);
    }
}
