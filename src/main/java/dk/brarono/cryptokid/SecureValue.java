// Stands in for the app's own cryptokid library (SecureValue), which is not in the tree: one named
// text value, kept encrypted in the app's SharedPreferences.
package dk.brarono.cryptokid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A value stored encrypted under its name. Setting null removes it, and get then returns null.
 */
public final class SecureValue<T> {

    private final String name;
    private final Context context;

    private SecureValue(String name, Context context) {
        this.name = name;
        // The application context is kept where there is one, so a held value does not keep an
        // activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @SuppressWarnings("unchecked")
    public T get() throws Crypto.CryptoException {
        String stored = getPreferences().getString(name, null);
        if (stored == null) {
            return null;
        }
        // The stored text is always a String, because set saved value.toString().
        return (T) Crypto.decrypt(context, stored);
    }

    public void set(T value) throws Crypto.CryptoException {
        if (value == null) {
            // apply writes in the background, but later reads in this process already see the
            // change.
            getPreferences().edit().remove(name).apply();
        } else {
            getPreferences().edit().putString(name, Crypto.encrypt(context, value.toString())).apply();
        }
    }

    private SharedPreferences getPreferences() {
        // This is the same file that holds Crypto's key, so no value may use the name "key".
        return context.getSharedPreferences(Crypto.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static class SecureValueBuilder<T> {

        private final String name;
        private final Context context;

        public SecureValueBuilder(String name, Context context) {
            this.name = name;
            this.context = context;
        }

        public SecureValue<T> build() {
            return new SecureValue<>(name, context);
        }
    }
}
