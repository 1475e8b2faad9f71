/*
 * Converts Title objects to and from JSON objects with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed options list and reads its value through one shared
 * string adapter. It records in a bit set which keys arrived, and builds the Title only after the
 * whole object is consumed. toJson writes all four keys in a fixed order, passing null properties
 * to the same adapter.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TitleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Title>() {
    /**
     * The position in this list is what selectName returns: 0 for $type through 3 for shortName,
     * and -1 for any other name. Reordering it means reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "\$type",
            "description",
            "id",
            "shortName",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "\$type",
        )

    override fun toString(): String =
        buildString(27) {
            append("GeneratedJsonAdapter(").append("Title").append(')')
        }

    override fun fromJson(reader: JsonReader): Title {
        var type: String? = null
        var description: String? = null
        var id: String? = null
        var shortName: String? = null
        // Bit 0 marks $type, bit 1 description, bit 2 id and bit 3 shortName. A bit is set
        // whenever its key appears, even with a JSON null value. So present keys overwrite the
        // property and absent keys leave its initializer.
        var _set = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    _set = _set or 0b1
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    _set = _set or 0b10
                }

                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    _set = _set or 0b100
                }

                3 -> {
                    shortName = nullableStringAdapter.fromJson(reader)
                    _set = _set or 0b1000
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"id":"7","x":1}, x is skipped and _set is 0b100, so only id is assigned.
        // The other three properties keep their null defaults.
        return Title().apply {
            if ((_set and 0b1) != 0) {
                this.`$type` = type
            }
            if ((_set and 0b10) != 0) {
                this.description = description
            }
            if ((_set and 0b100) != 0) {
                this.id = id
            }
            if ((_set and 0b1000) != 0) {
                this.shortName = shortName
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Title?,
    ) {
        // Only non-null values are written here. Wrapping the adapter with nullSafe() writes JSON
        // null for a null Title instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.endObject()
    }
}
