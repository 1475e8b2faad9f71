/*
 * Converts TodaysVisitorsRequestIncludes to and from a JSON object with the keys "Person" and
 * "PersonBase", and one Boolean adapter serves both values. Reading matches each key by its
 * position in the options list and skips any other key. It fails if either key is absent or holds
 * null. Writing emits both keys, in that order.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TodaysVisitorsRequestIncludesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TodaysVisitorsRequestIncludes>() {
    /**
     * The index order here fixes the numbers fromJson switches on: 0 is Person and 1 is
     * PersonBase. Reordering these strings without changing the when branches would swap the two
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Person", "PersonBase")

    /**
     * This adapter is for the primitive boolean type, and it is reused for personBase as well.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "person")

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("TodaysVisitorsRequestIncludes").append(')')
        }

    override fun fromJson(reader: JsonReader): TodaysVisitorsRequestIncludes {
        // The nullable locals tell a key that never appeared apart from false, which lets the
        // missing-property checks after the loop fire.
        var person: Boolean? = null
        var personBase: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under a key that is present throws here at once, rather than
                // reaching the missing-property check.
                0 -> person = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("person", "Person", reader)
                1 -> personBase = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personBase", "PersonBase", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TodaysVisitorsRequestIncludes(
            person = person ?: throw Util.missingProperty("person", "Person", reader),
            personBase = personBase ?: throw Util.missingProperty("personBase", "PersonBase", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TodaysVisitorsRequestIncludes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Person")
        booleanAdapter.toJson(writer, value_.person)
        writer.name("PersonBase")
        booleanAdapter.toJson(writer, value_.personBase)
        writer.endObject()
    }
}
