/*
 * Reads and writes Paging.Sorting as a JSON object with IsAscending and PropertyName, using
 * Boolean and String adapters from the supplied Moshi. fromJson clears one mask bit for each key
 * it sees. It calls the primary constructor when both keys were present, and otherwise the
 * reflective default-argument constructor cached in constructorRef.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Paging_SortingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Paging.Sorting>() {

    private val options: JsonReader.Options = JsonReader.Options.of("IsAscending", "PropertyName")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, kotlin.collections.emptySet(), "IsAscending")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "PropertyName")

    @Volatile
    private var constructorRef: Constructor<Paging.Sorting>? = null

    override fun toString(): String = buildString(36) {append("GeneratedJsonAdapter(").append("Paging.Sorting").append(')')
    }

    override fun fromJson(reader: JsonReader): Paging.Sorting {
        // Starts at false rather than null, so the fallback constructor still receives a valid
        // primitive boolean when the key is missing.
        var isAscending: Boolean? = false
        var propertyName: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null is rejected for both keys; only an absent key leads to the default
                    // path.
                    isAscending = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("IsAscending", "IsAscending", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    propertyName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("PropertyName", "PropertyName", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Bit 0 (1) marks IsAscending and bit 1 (2) marks PropertyName; -1 with both cleared is
        // -4, and the null checks above back the cast and the non-null assertion here.
        return if (mask0 == -4) {
            Paging.Sorting(
                IsAscending = isAscending as Boolean,
                PropertyName = propertyName!!
            )
        } else {
            // The parameters are boolean, String, the int mask and the marker; any still-set bit
            // tells the constructor to use that property's declared default.
            val localConstructor: Constructor<Paging.Sorting> =
                this.constructorRef ?: Paging.Sorting::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                isAscending,
                propertyName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Paging.Sorting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsAscending")
        booleanAdapter.toJson(writer, value_.IsAscending)
        writer.name("PropertyName")
        stringAdapter.toJson(writer, value_.PropertyName)
        writer.endObject()
    }
}
