/*
 * Reads and writes NameNew as a JSON object with keys first and last, sharing one nullable string
 * adapter for both fields. fromJson records in a bit mask which keys it met. It builds the object
 * directly when both keys appeared, or through a cached reflective constructor that fills missing
 * ones with their defaults. Unknown keys are skipped, and toJson always writes both keys.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NameNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NameNew>() {
    private val options: JsonReader.Options = JsonReader.Options.of("first", "last")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    @Volatile
    private var constructorRef: Constructor<NameNew>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("NameNew").append(')')
    }

    override fun fromJson(reader: JsonReader): NameNew {
        var firstName: String? = null
        var lastName: String? = null
        // Bit 0 tracks first and bit 1 tracks last; a set bit means that parameter takes its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared. With only first present the mask is -1 and ~1 = -2, so
        // bit 1 stays set and lastName becomes the default empty string; an explicit JSON null
        // still clears its bit and stays null.
        if (mask0 == -4) {
            return NameNew(
                    firstName = firstName,
                    lastName = lastName
            )
        } else {
            val localConstructorRef = this.constructorRef
            val localConstructor: Constructor<NameNew> =
                    localConstructorRef ?: NameNew::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter that tells this constructor apart from
            // the primary one.
            return localConstructor.newInstance(
                    firstName,
                    lastName,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NameNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }
}
