/*
 * Converts EnvisoLoginRequestNew to and from JSON by delegating the nested credentials object to
 * its own adapter from the same Moshi instance. fromJson reads only the credentials key and skips
 * every other key. It builds the object directly when that key was seen, and otherwise through the
 * reflective defaults constructor.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnvisoLoginRequestNewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnvisoLoginRequestNew>() {
  /**
   * Only one known key exists, so selectName returns 0 for credentials and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("credentials")

  private val nullableCredentialsNewAdapter: JsonAdapter<EnvisoLoginRequestNew.CredentialsNew?> =
      moshi.adapter(EnvisoLoginRequestNew.CredentialsNew::class.java, emptySet(), "credentials")

  @Volatile
  private var constructorRef: Constructor<EnvisoLoginRequestNew>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("EnvisoLoginRequestNew").append(')')
  }

  override fun fromJson(reader: JsonReader): EnvisoLoginRequestNew {
    var credentials: EnvisoLoginRequestNew.CredentialsNew? = null
    // Bit 0 stands for credentials; it stays set, meaning use the default, unless the key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          credentials = nullableCredentialsNewAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001u.inv().toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"credentials":{...}} clears bit 0, giving 0xfffffffe and a direct call; {} leaves
    // -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EnvisoLoginRequestNew(
          credentials = credentials
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<EnvisoLoginRequestNew> = this.constructorRef ?:
        EnvisoLoginRequestNew::class.java.getDeclaredConstructor(EnvisoLoginRequestNew.CredentialsNew::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
        credentials,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: EnvisoLoginRequestNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credentials")
    // The nested object is written by the credentials adapter, including its email and password
    // keys.
    nullableCredentialsNewAdapter.toJson(writer, value_.credentials)
    writer.endObject()
  }
}
