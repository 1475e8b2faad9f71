/*
 * Converts TodaysVisitorsRequestIncludes to and from a JSON object with the keys "Person" and
 * "PersonBase", using one Boolean adapter for both. Reading scans the keys into nullable locals
 * and builds the object only after the whole JSON object is consumed. Writing always emits both
 * keys in a fixed order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class TodaysVisitorsRequestIncludesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TodaysVisitorsRequestIncludes>() {
  /**
   * The key order here sets the indexes that selectName returns: 0 for Person, 1 for PersonBase
   * and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Person", "PersonBase")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "person")

  override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("TodaysVisitorsRequestIncludes").append(')') }

  override fun fromJson(reader: JsonReader): TodaysVisitorsRequestIncludes {
    var person: Boolean? = null
    var personBase: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws at once instead of leaving the flag unset.
        0 ->
          person = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("person", "Person",
              reader)
        1 ->
          personBase = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personBase",
              "PersonBase", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so {"Person":true} fails here because
    // PersonBase is missing.
    return TodaysVisitorsRequestIncludes(
        person = person ?: throw Util.missingProperty("person", "Person", reader),
        personBase = personBase ?: throw Util.missingProperty("personBase", "PersonBase", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TodaysVisitorsRequestIncludes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Person")
    booleanAdapter.toJson(writer, value.person)
    writer.name("PersonBase")
    booleanAdapter.toJson(writer, value.personBase)
    writer.endObject()
  }
}
