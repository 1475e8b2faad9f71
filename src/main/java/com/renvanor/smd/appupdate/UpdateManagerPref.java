/*
 * Keeps app preferences in the default SharedPreferences file, with keys and values encrypted by
 * AES. get loads the AES key once per process. It derives a preference name from the package name
 * and the device's ANDROID_ID with a password-based key function, then reads the Base64 key stored
 * under that name, or generates and stores one when none exists. The Editor class and the list
 * helpers pass keys and values through encrypt and decrypt with that key, and they depend on get
 * having set the static sharedPreferences first. putBoolean and getBoolean use the plain
 * preferences, so their entries are stored unencrypted.
 */
package com.renvanor.smd.appupdate;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;

import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class UpdateManagerPref {

    /**
     * Raw AES key bytes shared by encrypt and decrypt; null until the first get call succeeds,
     * then kept for the life of the process.
     */
    public static byte[] sKey;
    public static SharedPreferences sharedPreferences;

    /**
     * Any failure while deriving the name or creating the key is rethrown as
     * IllegalStateException, and sKey stays null, so the next call tries again.
     */
    public static SharedPreferences get(Context mContext) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (sKey == null) {
            try {
                // Retrieve the encryption key name
                String aesKeyName = generateAesKeyName(mContext);
                // Get the stored encoded encryption key
                String encodedAesKeyValue = sharedPreferences.getString(aesKeyName, null);
                if (encodedAesKeyValue == null) {
                    encodedAesKeyValue = generateAesKeyValue();
                    // Store the key "as is"
                    sharedPreferences.edit().putString(aesKeyName, encodedAesKeyValue).apply();
                }
                // Decode the encoded encryption key value
                sKey = decode(encodedAesKeyValue);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return sharedPreferences;
    }

    /**
     * Writes through the plain editor, so the key and value are stored as given. isKeyPresent
     * looks up the encrypted key and will not find them; read them back with getBoolean.
     */
    public static void putBoolean(String key, boolean val) {
        SharedPreferences.Editor e = get(ManagerApplication.getAppContext()).edit();
        e.putBoolean(key, val);
        e.apply();
    }

    /**
     * Removes the specified key from the preferences
     */
    public static void removeKey(String key) {
        SharedPreferences prefs = get(ManagerApplication.getAppContext());
        // Editor encrypts the key, so remove deletes the encrypted entry, and contains checks
        // the same encrypted key.
        UpdateManagerPref.Editor editor = new UpdateManagerPref.Editor();

        if (prefs.contains(encrypt(key)))
            editor.remove(key);

        editor.apply();
    }

    public static boolean getBoolean(String key, boolean val) {
        SharedPreferences e = get(ManagerApplication.getAppContext());
        return e.getBoolean(key, val);
    }

    public static void clear() {
        get(ManagerApplication.getAppContext());
        // Editor takes its inner editor from the static sharedPreferences, which the get call just
        // above sets. This clears every entry in the file, the stored AES key entry included.
        UpdateManagerPref.Editor editor = new UpdateManagerPref.Editor();
        editor.clear();
        editor.apply();
    }

    /**
     * Matches only entries written through Editor, since it looks up the encrypted form of key.
     */
    public static boolean isKeyPresent(String key) {
        SharedPreferences e = get(ManagerApplication.getAppContext());
        return e.contains(encrypt(key));
    }

    /**
     * Stores the whole list as one JSON array string, so the list ["a","b"] is saved as that text,
     * encrypted under the encrypted key.
     */
    public static void saveArrayList(String key, ArrayList<String> idList) {
        JSONArray jsArray = new JSONArray(idList);
        get(ManagerApplication.getAppContext());
        // As in clear, get must run first so the Editor constructor finds sharedPreferences.
        UpdateManagerPref.Editor editor = new UpdateManagerPref.Editor();
        editor.putString(key, jsArray.toString());
        editor.apply();
    }

    public static ArrayList<String> getArrayList(String key) {
        SharedPreferences prefs = get(ManagerApplication.getAppContext());
        ArrayList<String> urlList = new ArrayList<String>();

        // Looks up the encrypted key and decrypts the value, as saveArrayList stores them;
        // a missing or unparseable entry yields an empty list.
        if (prefs.contains(encrypt(key))) {
            String jsonFavorites = decrypt(prefs.getString(encrypt(key), ""));

            try {
                JSONArray jsonArray = new JSONArray(jsonFavorites);
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    // Elements come back through toString, so any non-string value in the array is
                    // returned as its text form.
                    urlList.add(jsonArray.get(i).toString());
                }
            } catch (JSONException e) {
                // A parse failure leaves the list empty after the stack trace is printed.
                e.printStackTrace();
            }
        }

        return urlList;
    }

    /**
     * SharedPreferences.Editor impl
     */
    public static class Editor implements SharedPreferences.Editor {
        /**
         * Underlying editor of the default preferences; every write reaches it under encrypt(key).
         */
        public SharedPreferences.Editor mEditor;

        /**
         * Reads the static sharedPreferences, so UpdateManagerPref.get must have run at least
         * once, or construction throws a NullPointerException.
         */
        private Editor() {
            mEditor = sharedPreferences.edit();
        }

        @Override
        public SharedPreferences.Editor putString(String key, String value) {
            // Both key and value are encrypted; a null or empty value passes through encrypt
            // unchanged.
            mEditor.putString(encrypt(key), encrypt(value));
            return this;
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
            Set<String> encryptedValues = new HashSet<String>(values.size());
            for (String value : values) {
                encryptedValues.add(encrypt(value));
            }
            // Each member is encrypted on its own, and the set is stored under the encrypted key.
            mEditor.putStringSet(encrypt(key), encryptedValues);
            return this;
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            // Numbers and booleans are stored as encrypted strings, so reading one back means
            // getString, then decrypt, then parsing; calling getInt on the underlying preferences
            // would throw ClassCastException.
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
            // Removes every entry in the file, not only the encrypted ones, once committed or
            // applied.
            mEditor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            // Writes synchronously and reports whether it succeeded; apply returns at once and
            // writes in the background.
            return mEditor.commit();
        }

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void apply() {
            mEditor.apply();
        }
    }

    /**
     * Encode the specified byte array to a string
     *
     * @param input a byte array
     * @return a encoded string
     */
    public static String encode(byte[] input) {
        // Produces single-line Base64 without '=' padding; decode must use the same flags to read
        // it back.
        return Base64.encodeToString(input, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Decode the specified string to a byte array
     *
     * @param input a string
     * @return a decoded byte array
     */
    public static byte[] decode(String input) {
        return Base64.decode(input, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Derives a stable preference name: the same package name and ANDROID_ID give the same bytes,
     * so the stored key is found again on later runs. If ANDROID_ID changes, a different name
     * results and get generates a new AES key.
     */
    public static String generateAesKeyName(Context context)
            throws InvalidKeySpecException, NoSuchAlgorithmException {
        char[] password = ManagerApplication.getAppContext().getClass().getPackage().getName().toCharArray();
        byte[] salt = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID).getBytes();
        int iterationCount = Utility.ITERATION;
        int keyLength = Utility.KEY_LENGTH;
        PBEKeySpec keySpec = new PBEKeySpec(password, salt, iterationCount, keyLength);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(Utility.ALGO);
        byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
        return encode(keyBytes);
    }


    /**
     * Tries a 256-bit key and falls back to 192, then 128 bits, if the provider rejects the size.
     * It returns the raw key of 32, 24 or 16 bytes, Base64-encoded.
     */
    public static String generateAesKeyValue() throws NoSuchAlgorithmException {
        SecureRandom random = new SecureRandom();
        KeyGenerator keyGen = KeyGenerator.getInstance(Utility.KEY_GEN_ALGO);
        try {
            keyGen.init(256, random);
        } catch (Exception e) {
            try {
                keyGen.init(192, random);
            } catch (Exception e1) {
                keyGen.init(128, random);
            }
        }
        SecretKey key = keyGen.generateKey();
        byte[] rawAesKey = key.getEncoded();
        return encode(rawAesKey);
    }

    /**
     * Null or empty input is returned as is, and on any cipher error the exception is logged and
     * null is returned. contains and remove rely on encrypting the same key yielding the same
     * stored name under sKey.
     */
    public static String encrypt(String cleartext) {
        if (cleartext == null || cleartext.length() == 0) {
            return cleartext;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sKey, "AES"));
            return encode(cipher.doFinal(cleartext.getBytes("UTF-8")));
        } catch (Exception e) {
            Utility.showLog(Prefs.class.getName() + "encrypt", e);
        }
        return null;
    }

    /**
     * Expects text produced by encrypt with the same sKey. Null or empty input is returned as is,
     * and a failed decryption is logged and yields null.
     */
    public static String decrypt(String ciphertext) {
        if (ciphertext == null || ciphertext.length() == 0) {
            return ciphertext;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sKey, "AES"));
            return new String(cipher.doFinal(decode(ciphertext)), "UTF-8");

        } catch (Exception e) {
            Utility.showLog(Prefs.class.getName() + "decrypt", e);
        }
        return null;
    }
}
