/*
 * Converts ExpositionDetailsNew.Period to and from JSON using four string keys: $type, from, until
 * and occupancy. One nullable string adapter handles all four. fromJson tracks which keys appeared
 * in a bitmask. If all four appeared, it calls the plain constructor. Otherwise it calls the
 * cached Kotlin defaults constructor, which fills in the missing values.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExpositionDetailsNew_PeriodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpositionDetailsNew.Period>() {

    @Volatile
    @JvmField
    var constructorRef: Constructor<ExpositionDetailsNew.Period>? = null

    /**
     * The when branches in fromJson depend on this order, because selectName returns an index into
     * this list.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "\$type", "from", "until",
        "occupancy"
    )

    @JvmField
    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "\$type")

    override fun fromJson(reader: JsonReader): ExpositionDetailsNew.Period {
        var type: String? = null
        var from: String? = null
        var until: String? = null
        var occupancy: String? = null

        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null counts as present: the field stays null and its bit is cleared, so no
            // default replaces it.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    from = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    until = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    occupancy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // The value -16 is -1 with bits 0 to 3 cleared, so all four keys were read. For example,
        // reading only from and until gives -7, so $type and occupancy get defaults.
        return if (mask == -16) {
            ExpositionDetailsNew.Period(type, from, until, occupancy)
        } else {
            // The parameter types must match the defaults constructor exactly: four strings, the
            // int mask and the marker type. Otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructor = this.constructorRef ?: ExpositionDetailsNew.Period::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            constructor.newInstance(type, from, until, occupancy, mask, null)
        }
    }

    /**
     * A null value throws. Use nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ExpositionDetailsNew.Period?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.name("until")
        nullableStringAdapter.toJson(writer, value_.until)
        writer.name("occupancy")
        nullableStringAdapter.toJson(writer, value_.occupancy)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("ExpositionDetailsNew.Period").append(')')
        }.toString()
    }
}
