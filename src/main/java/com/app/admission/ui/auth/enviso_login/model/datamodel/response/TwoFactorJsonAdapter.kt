/*
 * Converts TwoFactor objects to and from JSON for Moshi, with one nullable Boolean adapter shared
 * by both keys. fromJson tracks in a bit mask which keys appeared. If both are present, it calls
 * the constructor directly. If either is missing, it uses the cached reflective constructor so the
 * missing flag gets its false default.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TwoFactorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TwoFactor>() {
  /**
   * The capacity 31 is the exact length of the result: 21 for the prefix, 9 for TwoFactor and 1
   * for the closing bracket.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TwoFactor").append(')') }

  public override fun toJson(writer: JsonWriter, value_: TwoFactor?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    writer.name("required")
    nullableBooleanAdapter.toJson(writer, value_.required)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): TwoFactor {
    // Bit 0 stands for enabled and bit 1 for required; a bit still set marks a key that was not
    // read.
    var result: Int = -1

    var enabled: Boolean? = null
    var required: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enabled = nullableBooleanAdapter.fromJson(reader)
          result = result and 0xfffffffe.toInt()
        }
        1 -> {
          required = nullableBooleanAdapter.fromJson(reader)
          result = result and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. Example: {"enabled":true} leaves result at
    // 0xfffffffe, so the else branch runs and required becomes false. An explicit null also clears
    // its bit, so the value stays null.
    return if (result == 0xfffffffc.toInt()) {
      TwoFactor(
        enabled = enabled,
        required = required
      )
    } else {
      val constructorRef = this.constructorRef ?:
          TwoFactor::class.java.getDeclaredConstructor(java.lang.Boolean::class.java,
          java.lang.Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      constructorRef.newInstance(
        enabled,
        required,
        result,
        null
      )
    }
  }

  /**
   * Cached after the first lookup; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TwoFactor>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "required")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enabled")
}
