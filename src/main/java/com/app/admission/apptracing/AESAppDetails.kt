package com.app.admission.apptracing

import com.app.admission.ui.auth.rcx_configure.model.datamodel.enums.AES
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts and decrypts the app details that leave the app in plain files or QR codes (for
 * example the RCX password in the tracing file, and the url, password and shop id of a
 * configuration QR code). It uses the app's AES key, so AES.decrypt reads what this writes.
 */
object AESAppDetails {

    /**
     * SHA-1 gives 20 bytes; the first 16 form an AES-128 key, computed once and shared by both
     * methods.
     */
    private val secretKey: SecretKeySpec by lazy {
        val digest = MessageDigest.getInstance("SHA-1").digest(AES.generateAesKey().toByteArray(Charsets.UTF_8))
        SecretKeySpec(digest.copyOf(16), "AES")
    }

    /**
     * Returns the Base64 text of the encrypted data, or null when it cannot be encrypted.
     */
    fun encryptData(data: String): String? = try {
        // The padding rounds the output up to 16-byte blocks: 5 bytes become 16, and 16 become 32.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        AES.encode(cipher.doFinal(data.toByteArray(Charsets.UTF_8)))
    } catch (e: Exception) {
        null
    }

    /**
     * Returns the plain text of data written by encryptData, or null when it is not such data.
     */
    fun decryptData(data: String): String? = try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey)
        // A wrong key, bad padding or text that does not decode throws, which returns null.
        String(cipher.doFinal(AES.decode(data)), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }
}
