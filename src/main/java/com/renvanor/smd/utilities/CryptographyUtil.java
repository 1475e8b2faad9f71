/*
 * Builds an RSA-encrypted, Base64-encoded token from a raw string plus a timestamp in .NET tick
 * units. The public key comes from Utility.PUBLIC_KEY, which is loaded from preferences when it is
 * empty. getPubKey reads the same field but parses it as an X.509-encoded key rather than as a
 * bare modulus.
 */
package com.renvanor.smd.utilities;

import android.org.apache.commons.codec.binary.Base64;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.ManagerApplication;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class CryptographyUtil {
    public static final String ALGORITHM = "RSA";
    public static final String CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1PADDING";

    public static String generateToken(String rawToken) {
        try {

            if ((Utility.PUBLIC_KEY == null) || (Utility.PUBLIC_KEY.length() == 0)) {
                Utility.PUBLIC_KEY = Prefs.getString(ManagerApplication.getAppContext().getResources().getString(R.string.pref_public_key));
            }
            byte[] modBytes = Base64.decodeBase64(Utility.PUBLIC_KEY);
            byte[] expBytes = Base64.decodeBase64("AQAB");
            // PUBLIC_KEY is read as the Base64 of the bare modulus; signum 1 stops a leading high
            // bit from making the modulus negative.
            BigInteger modules = new BigInteger(1, modBytes);
            BigInteger exponent = new BigInteger(1, expBytes);
            RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modules, exponent);
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            PublicKey publicKey = keyFactory.generatePublic(rsaPublicKeySpec);
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // The plaintext is rawToken, a colon and the tick count. With PKCS#1 padding it must
            // fit in the modulus length minus 11 bytes, for example 245 bytes for a 2048-bit key.
            String finalToken = rawToken + ":" + String.valueOf(getCurrentDateTimeTicks());
            String encryptedString = Base64.encodeBase64String(cipher.doFinal(finalToken.getBytes("UTF-8")));
            return encryptedString;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, including a missing or malformed key, ends here with null.
        return null;
    }

    // .NET DateTime ticks (100 ns units since 0001-01-01)
    public static long getCurrentDateTimeTicks() {
        // Multiplying by 10000 turns milliseconds into 100 ns ticks (1 ms is 10,000 ticks), and
        // the added constant moves the count from the Unix epoch onto the 0001 origin.
        long ticks = (System.currentTimeMillis() * 10000) + 621355968000000000L;
        return ticks;
    }

    public static PublicKey getPubKey() {
        RSAPublicKey publicKey = null;
        try {
            byte[] keyBytes = org.apache.commons.codec.binary.Base64.decodeBase64(Utility.PUBLIC_KEY.getBytes());
            X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            publicKey = (RSAPublicKey) keyFactory.generatePublic(spec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when PUBLIC_KEY is null, is not Base64 X.509 key data, or is not an RSA key.
        return publicKey;
    }
}
