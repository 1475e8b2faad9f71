/*
 * Reads and writes ZoneSummary values as JSON objects with four keys through Moshi. fromJson
 * matches each key by its position in the options list, hands the value to a nullable String or
 * Int adapter, and clears one bit of a mask for every key it sees. When all four keys were present
 * it calls the constructor directly. Otherwise it looks up a reflective constructor that takes the
 * mask, caches it, and uses it so the constructor's default values fill the missing properties.
 * toJson always writes all four keys in the same order, including null values.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ZoneSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneSummary>() {
  /**
   * Each name's index here is the case number that selectName returns in fromJson, so reordering
   * this list means reordering those branches; the dollar sign is escaped so the key is the
   * literal "$type".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "${'$'}type", "zoneName",
      "zoneVisitors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Using the boxed Integer type lets a JSON null come back as null rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "zoneVisitors")

  /**
   * Volatile makes a constructor looked up on one thread visible to other threads; if two threads
   * race, each only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ZoneSummary>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ZoneSummary").append(')')
  }

  override fun fromJson(reader: JsonReader): ZoneSummary {
    var id: String? = null
    var type: String? = null
    var zoneName: String? = null
    var zoneVisitors: Int? = null
    // All bits start set, and reading the key at options index n clears bit n; for example, seeing
    // only "id" and "zoneName" leaves -1 and ~1 and ~4, which is 0xFFFFFFFA.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x0001.inv()
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x0002.inv()
        }
        2 -> {
          zoneName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x0004.inv()
        }
        3 -> {
          zoneVisitors = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x0008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means the low four bits are all clear, so every key appeared, even if its value
    // was null; a repeated key clears the same bit again and the later value wins.
    if (mask == 0xfffffff0.toInt()) {
      return ZoneSummary(
        id = id,
        type = type,
        zoneName = zoneName,
        zoneVisitors = zoneVisitors
      )
    } else {
      // The parameters are the four properties, then the mask that marks which ones take defaults,
      // then the marker argument, which is passed as null.
      val localConstructor: Constructor<ZoneSummary> = this.constructorRef ?:
          ZoneSummary::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Integer::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          type,
          zoneName,
          zoneVisitors,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ZoneSummary?) {
    // A null value throws instead of writing a JSON null; nullable values need the adapter wrapped
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("${'$'}type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("zoneName")
    nullableStringAdapter.toJson(writer, value_.zoneName)
    writer.name("zoneVisitors")
    nullableIntAdapter.toJson(writer, value_.zoneVisitors)
    writer.endObject()
  }
}
