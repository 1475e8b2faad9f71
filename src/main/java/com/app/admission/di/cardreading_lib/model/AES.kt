package com.app.admission.di.cardreading_lib.model

import android.util.Log

import com.renvanor.smd.BuildConfig

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.Arrays

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * To perform All The Encryption and Decryption
 */
object AES {

  /**
   * Salt for the PBKDF2 step in generateAesKey; changing it changes the key, so existing
   * ciphertext stops decrypting.
   */
  const val SALT = "YOUR_SALT_HERE"

  private lateinit var key: ByteArray

  /**
   * Holds the last result; when encrypt fails, it returns the previous call's value, or null.
   */
  var encryptedString: String? = null

  var decryptedString: String? = null

  private var secretKey: SecretKeySpec? = null

  private var aesKey: String? = null

  const val ALGO = "PBKDF2WithHmacSHA1"

  /**
   * To Set The AES Key Derived From The Generated Key Via SHA-1
   */
  fun setKey() {
    // Derived once and cached. If derivation fails, aesKey stays null and the !! below throws
    // NullPointerException, which these catches do not handle.
    if (aesKey == null) {
      try {
        aesKey = generateAesKey()
      } catch (e: InvalidKeySpecException) {
        e.printStackTrace()
      } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
      }
    }

    try {
      // Hashes the Base64 text of the PBKDF2 output, not its raw bytes: 32 bytes become 43
      // characters without padding.
      key = aesKey!!.toByteArray(Charset.forName("UTF-8"))
      println(key.size)
      val sha = MessageDigest.getInstance("SHA-1")
      key = sha.digest(key)
      // SHA-1 gives 20 bytes; truncating to 16 yields an AES-128 key.
      key = Arrays.copyOf(key, 16)
      println(key.size)
      secretKey = SecretKeySpec(key, "AES")
    } catch (e: NoSuchAlgorithmException) {
      e.printStackTrace()
    } catch (e: UnsupportedEncodingException) {
      e.printStackTrace()
    }
  }

  /**
   * The Function To Encrypt A Plain String
   *
   * @param strToEncrypt the value that needs to be encrypted
   * @return the encrypted value of the input string
   */
  fun encrypt(strToEncrypt: String): String? {
    if (secretKey == null) {
      setKey()
    }

    try {
      val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
      cipher.init(Cipher.ENCRYPT_MODE, secretKey)
      encryptedString = encode(cipher.doFinal(strToEncrypt.toByteArray(Charset.forName("UTF-8"))))
    } catch (e: Exception) {
      Log.d("encrypt", e.toString())
    }
    return encryptedString
  }

  /**
   * The Function To Decrypt An Encrypted String
   *
   * @param strToDecrypt the value that needs to be decrypted
   * @return the decrypted value of the input string
   */
  fun decrypt(strToDecrypt: String?): String? {
    if (secretKey == null) {
      setKey()
    }

    try {
      // JCA transformation names are case-insensitive, so this matches the transformation used in
      // encrypt.
      val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
      cipher.init(Cipher.DECRYPT_MODE, secretKey)
      decryptedString = String(cipher.doFinal(decode(strToDecrypt)), Charsets.UTF_8)
    } catch (e: Exception) {
      Log.d("decrypt", e.toString())
    }
    return decryptedString
  }

  /**
   * The Function To Encode The Encrypted Bytes
   *
   * @param input the value that needs to be encoded using Base 64
   * @return the encoded value of the input bytes
   */
  fun encode(input: ByteArray?): String {
    // No '=' padding and no line breaks; decode must use the same flags.
    return android.util.Base64.encodeToString(input, android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
  }

  fun decode(input: String?): ByteArray {
    return android.util.Base64.decode(input, android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
  }

  @Throws(InvalidKeySpecException::class, NoSuchAlgorithmException::class)
  fun generateAesKey(): String {
    // The password is the BuildConfig package name, so renaming that package changes the key. It
    // runs 1000 iterations with 256-bit output.
    val keySpec = PBEKeySpec(BuildConfig::class.java.getPackage()?.name?.toCharArray(), SALT.toByteArray(Charset.forName("UTF-8")), 1000, 256)
    return encode(SecretKeyFactory.getInstance(ALGO).generateSecret(keySpec).encoded)

  }
}
