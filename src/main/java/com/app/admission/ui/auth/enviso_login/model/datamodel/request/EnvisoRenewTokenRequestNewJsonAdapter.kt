/*
 * Reads and writes EnvisoRenewTokenRequestNew as a JSON object with a single "refreshToken" key.
 * fromJson skips any other key and notes in a bit mask whether the key was present, then chooses
 * the constructor from that mask. toJson rejects a null value and writes the key.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnvisoRenewTokenRequestNewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnvisoRenewTokenRequestNew>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "refreshToken")

  @Volatile
  private var constructorRef: Constructor<EnvisoRenewTokenRequestNew>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EnvisoRenewTokenRequestNew").append(')')
  }

  override fun fromJson(reader: JsonReader): EnvisoRenewTokenRequestNew {
    var refreshToken: String? = null
    // All bits start set, and bit 0 is cleared once "refreshToken" is read, even when its value is
    // JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so the token came from the JSON; an empty object {}
    // keeps mask0 at -1 and goes to the else branch.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EnvisoRenewTokenRequestNew(
          refreshToken = refreshToken
      )
    } else {
      // The defaults constructor takes the mask plus a marker argument and applies the declared
      // null default while bit 0 is still set; it is cached in constructorRef after the first
      // lookup.
      val localConstructor = constructorRef ?:
          EnvisoRenewTokenRequestNew::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      val localResult = localConstructor.newInstance(
          refreshToken,
          mask0,
          null)
      return localResult
    }
  }

  override fun toJson(writer: JsonWriter, value_: EnvisoRenewTokenRequestNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
