/*
 * Stores app settings in the default SharedPreferences, with most string entries encrypted by AES
 * under a key kept in the same preferences. get() loads or creates that key once per process into
 * the static sKey, and the storing and reading helpers call get() first, directly or through
 * Editor's constructor, so encrypt and decrypt have a key. Encrypted entries keep both the name
 * and the value as Base64 ciphertext, and numbers and booleans written through Editor become
 * encrypted strings. Some helpers bypass encryption (putBoolean, putInt, getInt, getBoolean with a
 * default, checkKey, removeOldKey, getStringWithoutEncryption), so a value must be read with the
 * same family of methods that wrote it.
 */
package com.renvanor.smd.utilities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;

import com.renvanor.smd.manager.ManagerApplication;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * SharedPreference utility class
 */
public class Prefs {

    /**
     * AES key bytes shared by all encrypt and decrypt calls; null until the first get() in a
     * process, and get() sets it only while it is null.
     */
    public static byte[] sKey;
    public static SharedPreferences sharedPreferences;

    /**
     * On the first call in a process, finds the key's entry name with generateAesKeyName; if no
     * entry exists, generates a random key and saves it with apply(). The key is then decoded into
     * sKey. Any failure is rethrown as IllegalStateException and leaves sKey null, so the next
     * call tries again.
     */
    public static SharedPreferences get(final Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sKey == null) {
            // the AES key is stored under a name derived from the package name and the device id;
            // a random key is generated and stored on first use
            try {
                String aesKeyName = generateAesKeyName(context);
                String aesKeyValue = sharedPreferences.getString(aesKeyName, null);
                if (aesKeyValue == null) {
                    aesKeyValue = generateAesKeyValue();
                    sharedPreferences.edit().putString(aesKeyName, aesKeyValue).apply();
                }
                // The key is used at once, even though apply() writes it to disk asynchronously.
                sKey = decode(aesKeyValue);

            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return sharedPreferences;
    }

    public static void putString(String key, String value) {
        // Editor calls get() itself, so sharedPreferences and sKey are set before encrypting.
        Prefs.Editor editor = new Prefs.Editor();
        // Both the name and the value are encrypted; read the value back with getString.
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * key is a string resource id; the resolved text, not the number, is encrypted as the entry
     * name.
     */
    public static void putString(int key, String value) {
        Prefs.Editor editor = new Prefs.Editor();
        editor.putString(ManagerApplication.getAppContext().getString((key)), value);
        editor.apply();
    }

    /**
     * Writes a plain boolean under the plain name; read it with getBoolean(key, default), not
     * getBoolean(key).
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = get(ManagerApplication.getAppContext()).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Writes a plain int under the plain name, which getInt reads.
     */
    public static void putInt(String key, int param) {
        SharedPreferences.Editor editor = get(ManagerApplication.getAppContext()).edit();
        editor.putInt(key, param);
        editor.apply();
    }


    /**
     * Stored as an encrypted decimal string, so 5 becomes encrypt("5"), which getLong reads back;
     * a null value throws NullPointerException when it is unboxed for Editor.putLong.
     */
    public static void putLong(final String key, final Long value) {
        final Editor editor = new Editor();
        editor.putLong(key, value);
        editor.apply();
    }


    /**
     * contains() is checked against the encrypted key, the same name that Editor.remove removes.
     */
    public static void removeKey(final String key) {
        final SharedPreferences preferences = get(ManagerApplication.getAppContext());

        final Editor editor = new Editor();
        if (preferences.contains(encrypt(key))) {
            editor.remove(key);
        }

        editor.apply();
    }

    /**
     * For entries written without encryption, such as by putBoolean or putInt; the name is matched
     * as given.
     */
    public static void removeOldKey(final String key) {
        final SharedPreferences preferences = get(ManagerApplication.getAppContext());
        SharedPreferences.Editor  editor = preferences.edit();
        if (preferences.contains(key)) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Each name is encrypted for the check and again inside Editor.remove, and absent names are
     * skipped. Uses commit(), so the removal is written before returning, unlike the apply() used
     * elsewhere.
     */
    public static void removeKeys(final Context context, final String[] keys) {
        final SharedPreferences preferences = get(context);

        final Editor editor = new Editor();
        for (String key : keys) {
            if (preferences.contains(encrypt(key))) {
                editor.remove(key);
            }
        }

        editor.commit();
    }

    /**
     * Returns "" when the entry is absent, and null when the stored value cannot be decrypted.
     */
    public static String getString(final String key) {
        String value = get(ManagerApplication.getAppContext()).getString(encrypt(key), null);
        return (value != null ? decrypt(value) : "");
    }

    /**
     * The caller's default is returned as given for an absent entry and is not decrypted.
     */
    public static String getString(final String key, final String defaultValue) {
        final String value = get(ManagerApplication.getAppContext()).getString(encrypt(key), null);

        return value != null
                ? decrypt(value)
                : defaultValue;
    }

    /**
     * Reads an entry stored under its plain name, such as the AES key entry.
     */
    public static String getStringWithoutEncryption(final String key, final String defaultValue) {
        return get(ManagerApplication.getAppContext()).getString(key, defaultValue);
    }

    /**
     * Returns 0 when absent; otherwise decrypts and parses, so a stored encrypt("42") gives 42.
     * Non-numeric text, or a null from failed decryption, surfaces as ClassCastException carrying
     * the parse message.
     */
    public static long getLong(final String key) {
        final String value = get(ManagerApplication.getAppContext()).getString(encrypt(key), null);

        if (value == null) {
            return 0L;
        } else {
            try {
                return Long.parseLong(decrypt(value));
            } catch (NumberFormatException exc) {
                // Parsing failed; it's not a long value
                throw new ClassCastException(exc.getMessage());
            }
        }
    }

    /**
     * Returns false when absent; any decrypted text other than "true" (ignoring case) gives false,
     * including null from failed decryption.
     */
    public static boolean getBoolean(final String key) {
        final String value = get(ManagerApplication.getAppContext()).getString(encrypt(key), null);

        if (value == null) {
            return false;
        } else {
            try {
                return Boolean.parseBoolean(decrypt(value));
            } catch (NumberFormatException exc) {
                // Parsing failed; it's not a boolean value
                throw new ClassCastException(exc.getMessage());
            }
        }
    }

    /**
     * Reads a plain boolean under the plain name, pairing with the static putBoolean.
     */
    public static boolean getBoolean(final String key, boolean defaultValue) {
        return get(ManagerApplication.getAppContext()).getBoolean(key, defaultValue);
    }

    /**
     * Checks the name exactly as given, so it finds plain entries only; isKeyPresent checks
     * encrypted names.
     */
    public static boolean checkKey(final String rule) {
        SharedPreferences pref = get(ManagerApplication.getAppContext());
        return pref.contains(rule);
    }

    /**
     * Plain int under the plain name, 0 if absent; values from Editor.putInt are encrypted strings
     * under encrypted names and are not found here.
     */
    public static int getInt(final String key) {
        SharedPreferences sharedPreferences = get(ManagerApplication.getAppContext());
        return sharedPreferences.getInt(key, 0);
    }

    public static int getInt(final String key, int defaultValue) {
        SharedPreferences sharedPreferences = get(ManagerApplication.getAppContext());
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * Removes every entry but keeps the AES key entry; see Editor.clear.
     */
    public static void clear() {
        final Editor editor = new Editor();
        editor.clear();
        editor.apply();
    }

    /**
     * The name is encrypted first, so this finds only entries written through Editor.
     */
    public static boolean isKeyPresent(String key) {
        SharedPreferences preferences = get(ManagerApplication.getAppContext());
        return preferences.contains(encrypt(key));
    }

    /**
     * The key and value are encrypted by Editor; getArrayList looks up the encrypted key and
     * decrypts the value.
     */
    public static void saveArrayList(String key, ArrayList<String> idList) {
        // The list becomes JSON text, for example ["a","b"], which Editor then encrypts as one
        // string.
        JSONArray array = new JSONArray(idList);
        get(ManagerApplication.getAppContext());

        Editor editor = new Editor();
        editor.putString(key, array.toString());
        editor.apply();
    }

    /**
     * Returns an empty list when the entry is absent.
     */
    public static ArrayList<String> getArrayList(String key) {
        SharedPreferences preferences = get(ManagerApplication.getAppContext());
        ArrayList<String> list = new ArrayList<>();
        if (preferences.contains(encrypt(key))) {
            // The stored JSON is decrypted before parsing; invalid JSON is logged and yields a
            // partly filled or empty list.
            String json = decrypt(preferences.getString(encrypt(key), ""));
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    // Elements are converted with toString, so a non-string JSON element such as 3
                    // comes back as "3".
                    list.add(array.get(i).toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return list;
    }

    /**
     * Raw map of the stored entries: encrypted entries appear with ciphertext names and values,
     * and the AES key entry is included.
     */
    public static Map<String, ?> getAllPrefs() {
        Context context = ManagerApplication.getAppContext();
        SharedPreferences preferences = get(context);
        return preferences.getAll();
    }

    /**
     * Base64 without padding or line breaks; decode uses the same flags, so the two round-trip.
     */
    public static String encode(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static byte[] decode(String input) {
        return Base64.decode(input, Base64.NO_PADDING | Base64.NO_WRAP);
    }


    /**
     * Derives the key entry's name with SecretKeyFactory. The password is the package name of the
     * application context's class, the salt is the device's ANDROID_ID bytes, and the iteration
     * count and length come from Utility. The same package and device give the same name each
     * time, which lets get() and Editor.clear find the stored key.
     */
    public static String generateAesKeyName(Context context) throws InvalidKeySpecException, NoSuchAlgorithmException {
        char[] password = ManagerApplication.getAppContext().getClass().getPackage().getName().toCharArray();
        byte[] salt = android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID).getBytes();

        return encode(SecretKeyFactory.getInstance(Utility.ALGO)
                .generateSecret(new PBEKeySpec(password, salt, Utility.ITERATION, Utility.KEY_LENGTH))
                .getEncoded());

    }

    public static String generateAesKeyValue() throws NoSuchAlgorithmException {
        // Do *not* seed secureRandom! Automatically seeded from system entropy.
        final SecureRandom random = new SecureRandom();

        // Use the largest AES key size supported by the platform.
        final KeyGenerator keyGen = KeyGenerator.getInstance(Utility.KEY_GEN_ALGO);
        // Tries a 256-bit key, then 192, then 128, moving on only when init throws.
        try {
            keyGen.init(256, random);
        } catch (Exception e) {
            try {
                keyGen.init(192, random);
            } catch (Exception e1) {
                keyGen.init(128, random);
            }
        }
        return encode(keyGen.generateKey().getEncoded());
    }

    /**
     * Null or empty input is returned unchanged. Lookups of encrypted names work only because the
     * same text under the same sKey encrypts to the same string on every call. On failure the
     * error is logged and null is returned.
     */
    public static String encrypt(String cleartext) {
        if (cleartext == null || cleartext.length() == 0) {
            return cleartext;
        }
        try {
            final Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sKey, "AES"));
            return encode(cipher.doFinal(cleartext.getBytes("UTF-8")));
        } catch (Exception e) {
            Utility.showLog(Prefs.class.getName() + "encrypt", e);
            return null;
        }
    }

    /**
     * Reverses encrypt: Base64-decodes, decrypts with sKey and reads the bytes as UTF-8. Null or
     * empty input passes through, and on failure the error is logged and null is returned.
     */
    public static String decrypt(String ciphertext) {
        if (ciphertext == null || ciphertext.length() == 0) {
            return ciphertext;
        }
        try {
            final Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sKey, "AES"));
            return new String(cipher.doFinal(decode(ciphertext)), "UTF-8");
        } catch (Exception e) {
            Utility.showLog(Prefs.class.getName() + "decrypt", e);
            return null;
        }
    }


    /**
     * Wraps a platform editor so that each write and remove uses the encrypted entry name and each
     * value is stored as an encrypted string; commit and apply pass straight through.
     */
    public static class Editor implements SharedPreferences.Editor {
        public SharedPreferences.Editor mEditor;

        /**
         * Calls get() so that sharedPreferences and sKey are set.
         */
        private Editor() {
            mEditor = get(ManagerApplication.getAppContext()).edit();
        }

        @Override
        public SharedPreferences.Editor putString(String key, String value) {
            mEditor.putString(encrypt(key), encrypt(value));
            return this;
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
            // Each value is encrypted separately, so the set holds ciphertexts under the encrypted
            // name.
            final Set<String> encryptedValues = new HashSet<>(values.size());
            for (String value : values) {
                encryptedValues.add(encrypt(value));
            }
            mEditor.putStringSet(encrypt(key), encryptedValues);
            return this;
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            // Stored as an encrypted decimal string, not an int, so 7 becomes encrypt("7").
            mEditor.putString(encrypt(key), encrypt(Integer.toString(value)));
            return this;
        }

        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            mEditor.putString(encrypt(key), encrypt(Long.toString(value)));
            return this;
        }

        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            // Uses the Float.toString form, so 1.5f becomes encrypt("1.5").
            mEditor.putString(encrypt(key), encrypt(Float.toString(value)));
            return this;
        }

        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            mEditor.putString(encrypt(key), encrypt(Boolean.toString(value)));
            return this;
        }

        @Override
        public SharedPreferences.Editor remove(String key) {
            mEditor.remove(encrypt(key));
            return this;
        }

        @Override
        public SharedPreferences.Editor clear() {
            // Clears every entry, then writes the AES key back so the next process keeps the
            // same key.
            mEditor.clear();
            try {
                // SharedPreferences applies clear() before the puts of the same edit, so the key
                // entry written here survives the clear.
                mEditor.putString(generateAesKeyName(ManagerApplication.getAppContext()), encode(sKey));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        @Override
        public boolean commit() {
            return mEditor.commit();
        }

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void apply() {
            mEditor.apply();
        }

    }

}
