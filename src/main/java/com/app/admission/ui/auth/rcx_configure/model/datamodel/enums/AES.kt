/*
 * Encrypts and decrypts strings with AES, using a key that is built lazily on first use.
 * generateAesKey derives a Base64 string from the package name and salt, and setKey hashes that
 * string into the AES key. encrypt and decrypt call setKey only while secretKey is null, so both
 * share one key for the life of the process. Ciphertext travels as single-line Base64 without
 * padding, through encode and decode.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.enums

import android.util.Base64
import com.renvanor.smd.BuildConfig
import com.renvanor.smd.utilities.Utility
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

object AES {
    /**
     * Stays null until setKey succeeds, and encrypt and decrypt check it to decide whether to
     * build the key.
     */
    private var secretKey: SecretKeySpec? = null
    private lateinit var key: ByteArray
    var decryptedString: String? = null
    var encryptedString: String? = null
    /**
     * Caches the result of generateAesKey, so later setKey calls skip the PBKDF step.
     */
    private var aesKey:String? = null

    // Builds the AES key from the SHA-1 digest of the derived key string, truncated to 16 bytes.
    fun setKey(){
        if(aesKey==null){
            try {
                aesKey = generateAesKey()
            } catch (e: InvalidKeySpecException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
        }

        var sha: MessageDigest? = null
        try {
            key = aesKey!!.toByteArray(Charset.forName("UTF-8"))
            println(key.size)
            sha = MessageDigest.getInstance("SHA-1")
            key = sha!!.digest(key)
            // SHA-1 gives 20 bytes, and keeping the first 16 yields a 128-bit AES key.
            key = Arrays.copyOf(key, 16)
            println(key.size)
            secretKey = SecretKeySpec(key, "AES")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    fun encrypt(strToEncrypt: String): String? {
        if(secretKey==null)
        setKey()
        try {

            // With PKCS5 padding, input of any length can be encrypted: a 5-byte string becomes
            // one 16-byte block, and 16 bytes become 32.
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val bytes: ByteArray = strToEncrypt.toByteArray(Charset.forName("UTF-8"))
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            // The result is kept in the shared encryptedString field, and that field is what gets
            // returned.
            encryptedString = encode(cipher.doFinal(bytes))
        } catch (e: Exception) {
            Utility.showLog("encrypt", "$e")
        }
        return encryptedString
    }

    fun decrypt(strToDecrypt: String?): String? {

        if(secretKey==null)
        setKey()
        try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            // A null argument throws at the !! operator, and the catch below logs it. Otherwise
            // the text is Base64-decoded, decrypted and read as UTF-8.
            decryptedString = String(cipher.doFinal(decode(strToDecrypt!!)),
                Charsets.UTF_8
            )

        } catch (e: Exception) {
            Utility.showLog("decrypt", "$e")
        }
        return decryptedString
    }

    fun encode(input: ByteArray): String
    {
        // NO_WRAP keeps the output on one line, and NO_PADDING drops the trailing '=' characters,
        // so 16 bytes encode to 22 characters.
        return Base64.encodeToString(input, Base64.NO_PADDING or Base64.NO_WRAP)
    }

    fun decode(input: String): ByteArray
    {
        return Base64.decode(input, Base64.NO_PADDING or Base64.NO_WRAP)
    }

    // Derives the key string from the app package name and the salt via PBKDF.
    @Throws(
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class
    )
    fun generateAesKey(): String {
        val charArray = BuildConfig::class.java.`package`.name.toCharArray()
        val skf: SecretKeyFactory = SecretKeyFactory.getInstance(Utility.ALGO)
        val ks = PBEKeySpec(charArray,Utility.SALT.toByteArray(Charsets.UTF_8),
            1000,256)
        val secretKey: SecretKey = skf.generateSecret(ks)
       return encode(secretKey.encoded)
    }
}
