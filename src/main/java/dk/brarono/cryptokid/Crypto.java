// Stands in for the app's own cryptokid library (Crypto), which is not in the tree: AES with one
// key per app, kept in the app's SharedPreferences.
package dk.brarono.cryptokid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts text to Base64 and back. The text comes out as the random IV followed by the cipher
 * text.
 */
public final class Crypto {

    static final String PREFERENCES_NAME = "dk.brarono.cryptokid";

    private static final String KEY_NAME = "key";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * A CBC IV must be one AES block long, which is 16 bytes.
     */
    private static final int IV_LENGTH = 16;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Crypto() {
    }

    static String encrypt(Context context, String plainText) throws CryptoException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh IV for each call, so the same text gives a different result each time. The
            // IV is stored in front of the cipher text because decrypt needs it.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(context), new IvParameterSpec(iv));
            byte[] cipherText = cipher.doFinal(plainText.getBytes(UTF_8));

            // Example: 5 bytes of text pad to one 16-byte block, giving 32 bytes in all and 44
            // Base64 characters.
            byte[] out = new byte[IV_LENGTH + cipherText.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(cipherText, 0, out, IV_LENGTH, cipherText.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException exception) {
            throw new CryptoException("Could not encrypt", exception);
        }
    }

    static String decrypt(Context context, String encoded) throws CryptoException {
        try {
            byte[] in = Base64.decode(encoded, Base64.NO_WRAP);
            // Padding makes the cipher text at least one block, even for empty text. Anything no
            // longer than the IV cannot be a stored value.
            if (in.length <= IV_LENGTH) {
                throw new CryptoException("Stored value is too short");
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey(context), new IvParameterSpec(in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException exception) {
            throw new CryptoException("Could not decrypt", exception);
        }
    }

    /**
     * The key is made on first use and kept for later calls.
     */
    private static synchronized SecretKey getKey(Context context) throws GeneralSecurityException {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_NAME, null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }

        KeyGenerator generator = KeyGenerator.getInstance("AES");
        // 128 bits, so the stored key is 16 bytes.
        generator.init(128);
        SecretKey key = generator.generateKey();
        // commit writes synchronously, so the key is on disk before any value encrypted with it is
        // saved.
        preferences.edit().putString(KEY_NAME, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
        return key;
    }

    public static class CryptoException extends Exception {

        public CryptoException(String message) {
            super(message);
        }

        public CryptoException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
