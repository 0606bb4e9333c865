package dk.brarono.aarstiderne.shared.util;

import android.util.Base64;
import android.util.Patterns;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Null-safe string helpers: a null string counts as empty, and the formatters return "" for null.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        // Blank means empty after trim(), which drops only characters up to U+0020.
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isValidEmail(CharSequence email) {
        return !isBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
    }

    /**
     * The Base64 of "username:password", without the "Basic " prefix.
     */
    public static String basicAuthCredentials(String username, String password) {
        // UTF-8 bytes, with NO_WRAP keeping the result on one line. For example, "a" and "b" give
        // "a:b", which encodes to "YTpi".
        byte[] bytes = (username + ":" + password).getBytes(Charset.forName("UTF-8"));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Upper-cases the first character and leaves the rest as it is.
     */
    public static String capitalize(String text) {
        if (isEmpty(text)) {
            return "";
        }
        // Upper-cased in the device's locale. For example, "ærter" becomes "Ærter".
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * The text trimmed.
     */
    public static String format(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * The text trimmed, with its first character upper-cased.
     */
    public static String formatTitle(String text) {
        // For example, "  x y " becomes "X y", and null becomes "".
        return capitalize(format(text));
    }

    /**
     * A key for comparing names: trimmed and lower-cased.
     */
    public static String normalize(String text) {
        // ROOT, so the same name gives the same key on every device, whatever its locale.
        return format(text).toLowerCase(Locale.ROOT);
    }
}
