/*
 * Reads and writes TodaysVisitorsResponseName as a JSON object with Moshi's streaming API.
 * fromJson collects the five values into locals and clears one mask bit per key seen. With all
 * keys present, it calls the primary constructor directly. Otherwise it calls Kotlin's
 * defaults-aware constructor reflectively, so missing properties take their declared defaults.
 * That constructor is looked up once and cached in a volatile field, and toJson writes all five
 * keys in a fixed order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TodaysVisitorsResponseNameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TodaysVisitorsResponseName>() {
    /**
     * This order fixes the selectName indexes 0 to 4, which both the when branches and the mask
     * bits depend on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "\$type",
            "first",
            "last",
            "middle",
            "initials",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "\$type",
        )

    /**
     * Filled on the first partial object. Two threads racing here at worst repeat the lookup,
     * since both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TodaysVisitorsResponseName>? = null

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("TodaysVisitorsResponseName").append(')')
        }

    override fun fromJson(reader: JsonReader): TodaysVisitorsResponseName {
        var type: String? = null
        var first: String? = null
        var last: String? = null
        var middle: String? = null
        var initials: String? = null

        reader.beginObject()
        // The mask starts as all ones. Bit n belongs to options index n, and a cleared bit means
        // the value came from the JSON. A bit still set tells the defaults constructor to use the
        // declared default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    first = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    last = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    middle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    initials = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five properties were present in the JSON.
        if (mask == 0xffffffe0.toInt()) {
            return TodaysVisitorsResponseName(
                `$type` = type,
                first = first,
                last = last,
                middle = middle,
                initials = initials,
            )
        } else {
            // This constructor takes the five strings, then the int mask, then a marker parameter
            // that the language adds for default arguments.
            @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
            val localConstructor: Constructor<TodaysVisitorsResponseName> =
                this.constructorRef ?: TodaysVisitorsResponseName::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. Values whose mask bits are still set
            // are replaced by the declared defaults.
            return localConstructor.newInstance(
                type,
                first,
                last,
                middle,
                initials,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TodaysVisitorsResponseName?,
    ) {
        // Only non-null values are written here. Use nullSafe() to emit JSON null for a null name.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.name("first")
        nullableStringAdapter.toJson(writer, value_.first)
        writer.name("last")
        nullableStringAdapter.toJson(writer, value_.last)
        writer.name("middle")
        nullableStringAdapter.toJson(writer, value_.middle)
        writer.name("initials")
        nullableStringAdapter.toJson(writer, value_.initials)
        writer.endObject()
    }
}
