package com.app.admission.utils

import android.org.apache.commons.codec.binary.Base64
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAPublicKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object CryptographyUtil {

    const val ALGORITHM: String = "RSA"
    const val CIPHER_TRANSFORMATION: String = "RSA/ECB/PKCS1PADDING"

    /**
     * Generates an RSA encrypted token of the password and the current ticks
     *      @param password: Password to put into the token
     *      @param publicKey: Base64 encoded RSA modulus used to encrypt the data
     */
    fun generateToken(password: String, publicKey: String): String? {

        val pubKey: PublicKey?
        try {
            // The key is a bare Base64 modulus, not an X.509 structure; the exponent is fixed at
            // the common value 65537.
            val modulus = Base64.decodeBase64(publicKey)
            val exponent = Base64.decodeBase64("AQAB")
            // Signum 1 reads the bytes as unsigned, so a leading byte of 0x80 or higher stays
            // positive.
            val pubSpec = RSAPublicKeySpec(BigInteger(1, modulus), BigInteger(1, exponent))
            val kf: KeyFactory? = KeyFactory.getInstance(ALGORITHM)
            pubKey = kf?.generatePublic(pubSpec)

            val encryptingCipher: Cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
            encryptingCipher.init(Cipher.ENCRYPT_MODE, pubKey)
            // The plaintext has to fit within PKCS#1 v1.5 limits: for a 2048-bit key, at most 245
            // bytes, password and ticks included.
            val jsonWithTimeStamp = password + ":" + getCurrentDateTimeTicks()
            return Base64.encodeBase64String(encryptingCipher.doFinal(jsonWithTimeStamp.toByteArray(Charset.forName("UTF-8"))))

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any failure, such as a bad key or an overlong password, ends here as null rather than
        // throwing.
        return null
    }

    /**
     * Calculates .net ticks
     */
    fun getCurrentDateTimeTicks(): Long {
        // Ticks are 100 ns units from year 1 AD: one millisecond is 10000 ticks, and the constant
        // is the tick count at the Unix epoch.
        return (System.currentTimeMillis() * 10000) + 621355968000000000L
    }

    /**
     * Generated Public Key from the provide RSA Key
     */
    fun getPubKey(publicKey: String?): PublicKey? {
        // Unlike generateToken, this expects a full X.509 public key encoding.
        return try {
            val publicBytes = Base64.decodeBase64(publicKey)
            val keySpec = X509EncodedKeySpec(publicBytes)
            val keyFactory = KeyFactory.getInstance(ALGORITHM)
            keyFactory.generatePublic(keySpec) as RSAPublicKey
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
