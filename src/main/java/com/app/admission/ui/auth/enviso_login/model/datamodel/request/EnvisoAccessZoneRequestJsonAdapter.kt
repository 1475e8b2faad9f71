/*
 * Converts EnvisoAccessZoneRequest to and from JSON with Moshi. fromJson matches known keys by
 * index, skips unknown ones, and records in a bit mask which constructor parameters appeared.
 * toJson writes both keys in a fixed order.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnvisoAccessZoneRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnvisoAccessZoneRequest>() {
  /**
   * Index order matters: 0 is pagesize and 1 is pagetoken, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pagesize",
      "pagetoken")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pagesize")

  /**
   * Caches the reflective constructor; Volatile makes a stored value visible to other threads, and
   * a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EnvisoAccessZoneRequest>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("EnvisoAccessZoneRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): EnvisoAccessZoneRequest {
    var pagesize: String? = null
    var pagetoken: String? = null
    // Starts with all bits set; each key that is read clears its bit, and set bits tell the
    // defaults constructor which parameters to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pagesize = nullableStringAdapter.fromJson(reader)
          // A key present with a JSON null still clears bit 0, so an explicit null counts as
          // supplied.
          mask0 = mask0 and (0x00000001u.inv().toInt())
        }
        1 -> {
          pagetoken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002u.inv().toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: both keys present gives mask 0xfffffffc and a direct call; only pagesize present
    // gives 0xfffffffe, so pagetoken falls back to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EnvisoAccessZoneRequest(
          pagesize = pagesize,
          pagetoken = pagetoken
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<EnvisoAccessZoneRequest> = this.constructorRef ?:
        EnvisoAccessZoneRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The mask picks defaults, and the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        pagesize,
        pagetoken,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: EnvisoAccessZoneRequest?) {
    // Null objects are rejected here; a nullable value needs this adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pagesize")
    nullableStringAdapter.toJson(writer, value_.pagesize)
    writer.name("pagetoken")
    nullableStringAdapter.toJson(writer, value_.pagetoken)
    writer.endObject()
  }
}
