package com.app.admission.di.encrypted_shared_preferences.manager

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.app.admission.di.encrypted_shared_preferences.utils.EncryptedSharedPreferencesKeys.ADMISSION_ENCRYPTED_SHARED_PREFERENCES_FILE_NAME
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

/** Manager for encrypted shared preferences */
class EncryptedSharedPreferencesManager(
  private val context: Context,
  private val moshi: Moshi,
) {

  /**
   * Built eagerly on construction; creating the manager touches the keystore, so construction can
   * throw if key creation fails.
   */
  private val masterKey =
    MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

  /**
   * Both key names and values are encrypted, so entries cannot be read or listed through a plain
   * SharedPreferences opened on the same file.
   */
  val sharedPreferences =
    EncryptedSharedPreferences.create(
      context,
      ADMISSION_ENCRYPTED_SHARED_PREFERENCES_FILE_NAME,
      masterKey,
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )

  /** Add or remove a registered listener to the shared preferences. */
  fun setListener(isEnabled: Boolean, listener: SharedPreferences.OnSharedPreferenceChangeListener) {
    // Registering the same listener twice has no extra effect, and unregistering one that was
    // never registered does nothing.
    return if (isEnabled) sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    else sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
  }

  /** Writes a boolean value to SharedPreferences */
  fun writeBooleanValue(key: String, value: Boolean) {
    val editor = sharedPreferences.edit()
    editor.putBoolean(key, value)
    // apply writes asynchronously; a read right after sees the new value in memory, but the disk
    // write may not be finished.
    editor.apply()
  }

  /** Reads a boolean value from SharedPreferences */
  fun readBooleanValue(key: String, value: Boolean = false): Boolean {
    return sharedPreferences.getBoolean(key, value)
  }

  /** Writes the (String?) value to SharedPreferences */
  fun writeStringValue(key: String, value: String?) {
    val editor = sharedPreferences.edit()
    // Writing null removes the key, so a later read returns the default.
    editor.putString(key, value)
    editor.apply()
  }

  /** Reads a String value from SharedPreferences */
  fun readStringValue(key: String): String? {
    // A missing key reads as an empty string, not null.
    return sharedPreferences.getString(key, "")
  }

  /** Reads a String value from SharedPreferences. Returns the default value if the key is not set */
  fun readStringValue(key: String, defaultValue: String): String? {
    return sharedPreferences.getString(key, defaultValue)
  }

  /** Writes an Int value to SharedPreferences */
  fun writeIntValue(key: String, value: Int) {
    val editor = sharedPreferences.edit()
    editor.putInt(key, value)
    editor.apply()
  }

  /** Writes an Long value to SharedPreferences */
  fun writeLongValue(key: String, value: Long) {
    val editor = sharedPreferences.edit()
    editor.putLong(key, value)
    editor.apply()
  }

  /** Reads an Int value from SharedPreferences. Default value is 0 */
  fun readIntValue(key: String): Int {
    return sharedPreferences.getInt(key, 0)
  }

  /** Reads an Long value from SharedPreferences. Default value is -1 */
  fun readLongValue(key: String): Long {
    // A missing key reads as -1, so -1 cannot be told apart from an unset value.
    return sharedPreferences.getLong(key, -1)
  }

  /** Reads an Int value from SharedPreferences. Returns the default value if the key is not set */
  fun readIntValue(key: String, defaultValue: Int): Int {
    return sharedPreferences.getInt(key, defaultValue)
  }

  /**
   * Write a generic list object to shared preferences using the provided [key]. The [value] will be
   * converted to json using Moshi before storing it.
   */
  fun <T> writeList(key: String, value: List<T>?, javaClass: Class<T>) {
    val type = Types.newParameterizedType(List::class.java, javaClass)
    val adapter = moshi.adapter<List<T>>(type)
    val editor = sharedPreferences.edit()
    // A null list is written as the JSON text "null", which readList then parses back to null.
    val json = adapter.toJson(value)
    editor.putString(key, json)
    editor.apply()
  }

  /** Reads a generic list object from shared preferences using the provided [key] */
  @Throws(IOException::class)
  fun <T> readList(key: String, javaClass: Class<T>): List<T>? {
    val type = Types.newParameterizedType(List::class.java, javaClass)
    val adapter = moshi.adapter<List<T>>(type)
    // The template turns a null result into the text "null", which is not empty and so is parsed
    // by Moshi to null.
    val json = "${sharedPreferences.getString(key, "")}"
    // A missing or empty entry gives an empty list; malformed JSON makes fromJson throw.
    return if (json.isEmpty()) emptyList() else adapter.fromJson(json)
  }

  /** Remove a key and its associated value from the sharedPreferences */
  fun removeKey(key: String) {
    val editor = sharedPreferences.edit()
    editor.remove(key)
    editor.apply()
  }
}
