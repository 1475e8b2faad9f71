/*
 * Encrypts and decrypts strings with one AES key that is derived once and cached in static fields,
 * and encodes ciphertext as unpadded, single-line Base64. The first encrypt or decrypt call runs
 * setKey. setKey builds a password-based secret from the package name and Utility.SALT, hashes the
 * Base64 text of that secret with SHA-1, and keeps the first 16 bytes as the AES key. Each call
 * stores its result in a shared static field and returns that field, so a failed call returns the
 * previous call's result.
 */
package com.renvanor.smd.utilities;

import android.content.Context;
import android.util.Base64;

import com.renvanor.smd.BuildConfig;
import com.renvanor.smd.manager.ManagerApplication;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    public static SecretKeySpec secretKey;
    public static byte[] key;


    public static String aesKey;
    public static String decryptedString;
    public static String encryptedString;

    public static void setKey() {

        if (aesKey == null) {
            try {
                aesKey = generateAesKey(ManagerApplication.getAppContext());
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        try {

            // The key material is the UTF-8 text of the Base64 string, not the decoded secret
            // bytes.
            key = aesKey.getBytes("UTF-8");
            System.out.println(key.length);
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            key = sha.digest(key);
            // SHA-1 yields 20 bytes, and copyOf keeps the first 16, which gives an AES-128 key.
            key = Arrays.copyOf(key, 16); // use only first 128 bit

            System.out.println(key.length);
            secretKey = new SecretKeySpec(key, "AES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static String getDecryptedString() {
        return decryptedString;
    }

    public static void setDecryptedString(String decryptedString) {
        AES.decryptedString = decryptedString;
    }

    public static String getEncryptedString() {
        return encryptedString;
    }

    public static void setEncryptedString(String encryptedString) {
        AES.encryptedString = encryptedString;
    }

    public static String encrypt(String strToEncrypt) {

        if (secretKey == null) {
            setKey();
        }

        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // For example, a 5-byte input pads to one 16-byte block, which encodes to 22 Base64
            // characters because the trailing padding is dropped.
            setEncryptedString(encode(cipher.doFinal(strToEncrypt.getBytes("UTF-8"))));
        } catch (Exception e) {
            Utility.showLog("encrypt", e.toString());
        }
        return encryptedString;
    }

    public static String decrypt(String strToDecrypt) {

        if (secretKey == null) {
            setKey();
        }

        try {
            // PKCS5PADDING differs from encrypt's spelling only in case, and JCA transformation
            // names are case-insensitive.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // The plaintext bytes become text in the platform default charset, which on Android is
            // UTF-8, so this matches encrypt.
            setDecryptedString(new String(cipher.doFinal(decode(strToDecrypt))));
        } catch (Exception e) {
            Utility.showLog("decrypt", e.toString());
        }
        return decryptedString;
    }

    public static String encode(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static byte[] decode(String input) {
        // Accepts the unpadded, unwrapped output of encode.
        return Base64.decode(input, Base64.NO_PADDING | Base64.NO_WRAP);
    }


    public static String generateAesKey(Context context) throws InvalidKeySpecException, NoSuchAlgorithmException {
        char[] charPassword = BuildConfig.class.getPackage().getName().toCharArray();
        byte[] bytesSalt = Utility.SALT.getBytes();
        // 1000 iterations and a 256-bit length are passed to the factory for Utility.ALGO; the
        // salt bytes use the platform default charset.
        PBEKeySpec keySpec = new PBEKeySpec(charPassword, bytesSalt, 1000, 256);
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(Utility.ALGO);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        return encode(secretKey.getEncoded());
    }
}
