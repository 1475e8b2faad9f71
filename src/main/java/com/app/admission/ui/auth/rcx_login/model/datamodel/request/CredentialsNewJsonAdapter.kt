/*
 * Converts CredentialsNew to and from JSON in Moshi's generated-adapter style. fromJson reads each
 * known key into a local variable and clears one bit per key it sees in a mask. It then builds the
 * object directly when all three keys appeared; otherwise it builds it through the Kotlin defaults
 * constructor, which is looked up once and cached. toJson writes the three keys in a fixed order.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialsNewJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialsNew>() {
  /**
   * The position in this list is the index selectName returns, so cases 0, 1 and 2 map to
   * username, password and email.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  /**
   * Cached after the first reflective lookup; two threads racing here only repeat an equivalent
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CredentialsNew>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CredentialsNew").append(')')
  }

  override fun fromJson(reader: JsonReader): CredentialsNew {
      var username: String? = null
      var password: String? = null
      var email: String? = null
      // All bits start set, and reading a key clears its bit. For example, reading only username
      // gives -1 and ~1 = -2, which leaves the bits for password and email set so those take their
      // defaults.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // username
                  username = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 0).inv()
              }
              1 -> {
                  // password
                  password = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 1).inv()
              }
              2 -> {
                  // email
                  email = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 2).inv()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Unrecognised keys and their values are consumed, so extra fields in the JSON
                  // don't fail parsing.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // 0xfffffff8 means bits 0 to 2 are all cleared, so every key was present and no default is
      // needed.
      if (mask0 == 0xfffffff8.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return CredentialsNew(
              username = username,
              password = password,
              email = email
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          val localConstructor = constructorRef ?:
              CredentialsNew::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
          // The mask tells the synthetic constructor which parameters should take their declared
          // defaults; the trailing null fills the marker parameter.
          return localConstructor.newInstance(
              username,
              password,
              email,
              mask0,
              null)
      }
  }

  override fun toJson(writer: JsonWriter, value_: CredentialsNew?) {
      if (value_ == null) {
          // A null top-level value is rejected here rather than written.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("username")
      nullableStringAdapter.toJson(writer, value_.username)
      writer.name("password")
      nullableStringAdapter.toJson(writer, value_.password)
      writer.name("email")
      nullableStringAdapter.toJson(writer, value_.email)
      writer.endObject()
  }
}
