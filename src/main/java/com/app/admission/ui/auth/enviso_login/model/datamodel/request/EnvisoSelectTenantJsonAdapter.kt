/*
 * Maps EnvisoSelectTenant to and from a JSON object with "email", "refreshToken" and "tenantId"
 * keys, using one nullable string adapter for all three. fromJson accepts the keys in any order,
 * skips unknown ones, and records the keys it saw as cleared bits in mask0. That mask decides
 * between the plain constructor and a cached defaults constructor. toJson writes the three keys in
 * a fixed order and throws on a null value.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnvisoSelectTenantJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnvisoSelectTenant>() {
  /**
   * Positions 0, 1 and 2 here are the selectName results matched in fromJson, so any reordering of
   * this list must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "refreshToken",
      "tenantId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<EnvisoSelectTenant>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EnvisoSelectTenant").append(')')
  }

  override fun fromJson(reader: JsonReader): EnvisoSelectTenant {
    var email: String? = null
    var refreshToken: String? = null
    var tenantId: String? = null
    // Bits 0, 1 and 2 stand for email, refreshToken and tenantId, and each is cleared when its key
    // is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          tenantId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has the low three bits cleared, meaning all three keys were present;
    // {"tenantId":"t"} gives 0xfffffffb and uses the defaults constructor.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EnvisoSelectTenant(
          email = email,
          refreshToken = refreshToken,
          tenantId = tenantId
      )
    } else {
      // The parameter types must match the class's three String parameters followed by the int
      // mask and the marker, or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor = constructorRef ?:
          EnvisoSelectTenant::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      val localResult = localConstructor.newInstance(
          email, refreshToken, tenantId,
          mask0,
          null)
      return localResult
    }
  }

  override fun toJson(writer: JsonWriter, value_: EnvisoSelectTenant?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("tenantId")
    nullableStringAdapter.toJson(writer, value_.tenantId)
    writer.endObject()
  }
}
