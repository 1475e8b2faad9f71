/*
 * Converts Bic objects to and from JSON objects with the keys $type, id, bank, country and bic.
 * Reading walks the object once: it matches each key against a fixed option table, stores the
 * value, and clears one bit in a mask. The mask then picks either the plain constructor or the
 * defaults constructor, and the defaults constructor's lookup is cached in a shared field. Writing
 * emits all five keys in a fixed order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BicJsonAdapter(moshi: Moshi) : JsonAdapter<Bic>() {
    /**
     * The index selectName returns for each key is the when branch in fromJson that handles it, so
     * reordering these names breaks decoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "\$type", "id", "bank", "country", "bic")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "\$type")

    /**
     * bank, country and bic are read untyped, so they come back as whatever JSON shape appears,
     * such as a map, list, string, number or boolean.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "bank")

    /**
     * Holds the reflective constructor after the first partial read. Threads racing here may each
     * look it up, but each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Bic>? = null
    override fun toString(): String {
        return buildString(25) {
            append("GeneratedJsonAdapter(")
            append("Bic")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Bic {
        var `$type`: String? = null
        var id: String? = null
        var bank: Any? = null
        var country: Any? = null
        var bic: Any? = null
        // There is one bit per parameter, and all start set. A present key clears its bit even if
        // its value is null, so an explicit null overrides the default. A key seen twice keeps its
        // last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    `$type` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    bank = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    country = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    bic = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the five low bits cleared, which means every key appeared.
        // Example: if only id and bic are present, the mask is 0xffffffed; bits 1, 4 and 8 stay
        // set, so $type, bank and country take Bic's defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters specified: Use the constructor directly.
            return Bic(
                    `$type`,
                    id,
                    bank,
                    country,
                    bic
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Bic> = this.constructorRef ?:
            Bic::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Any::class.java, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells the constructor which arguments to replace with defaults. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    `$type`,
                    id,
                    bank,
                    country,
                    bic,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Bic?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still named here. Whether null entries reach the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value.`$type`)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("bank")
        nullableAnyAdapter.toJson(writer, value.bank)
        writer.name("country")
        nullableAnyAdapter.toJson(writer, value.country)
        writer.name("bic")
        nullableAnyAdapter.toJson(writer, value.bic)
        writer.endObject()
    }
}
