/*
 * Converts JSON objects with "email" and "password" keys to and from
 * EnvisoLoginRequestNew.CredentialsNew using Moshi. fromJson reads the keys in any order and
 * records which ones appeared in a bit mask. That mask decides between the plain constructor and a
 * cached reflective one that fills in defaults for absent keys. toJson always writes both keys in
 * a fixed order.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnvisoLoginRequestNew_CredentialsNewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnvisoLoginRequestNew.CredentialsNew>() {
  /**
   * The order here fixes the selectName results handled in fromJson: 0 is email and 1 is password.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<EnvisoLoginRequestNew.CredentialsNew>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("EnvisoLoginRequestNew.CredentialsNew").append(')')
  }

  override fun fromJson(reader: JsonReader): EnvisoLoginRequestNew.CredentialsNew {
    var email: String? = null
    var password: String? = null
    // Starts with every bit set, and clearing bit 0 or bit 1 marks email or password as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = nullableStringAdapter.fromJson(reader)
          // A key present with a JSON null still clears its bit, so null is passed explicitly
          // instead of the parameter default.
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffffc only when both bits are cleared; for example {"email":"a"} leaves mask0 at
    // 0xfffffffe and takes the else branch.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EnvisoLoginRequestNew.CredentialsNew(
          email = email,
          password = password
      )
    } else {
      // Kotlin's defaults constructor takes the mask, where a set bit means that parameter's
      // default is used; it is looked up once and then reused from constructorRef.
      val localConstructor = constructorRef ?:
          EnvisoLoginRequestNew.CredentialsNew::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      val localResult = localConstructor.newInstance(
          email, password,
          mask0,
          null)
      return localResult
    }
  }

  override fun toJson(writer: JsonWriter, value_: EnvisoLoginRequestNew.CredentialsNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    // Whether a null field is written or left out depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
