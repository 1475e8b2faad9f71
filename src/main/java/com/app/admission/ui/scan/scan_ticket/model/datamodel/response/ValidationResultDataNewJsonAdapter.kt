/*
 * Converts ValidationResultDataNew to and from a JSON object with Moshi. Reading walks the
 * object's names and hands the isValid value to a nullable Boolean adapter. It also tracks in a
 * bit mask whether that key appeared, and the mask decides between the plain constructor and a
 * reflective defaults constructor. Writing always emits the single isValid name.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidationResultDataNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidationResultDataNew>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isValid")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
            "isValid")

    @Volatile
    private var constructorRef: Constructor<ValidationResultDataNew>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(ValidationResultDataNew)"

    override fun fromJson(reader: JsonReader): ValidationResultDataNew {
        var isValid: Boolean? = null
        // Every bit starts set, meaning every field still needs its default; bit 0 is cleared once
        // isValid is read, even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // @Json(name = "isValid")
                    isValid = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0b00000001.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0b00000001.inv() is -2, so equality means the key was present and the regular
        // constructor suffices; an object without isValid leaves mask0 at -1 and takes the else
        // branch.
        return if (mask0 == 0b00000001.inv().toInt()) {
            ValidationResultDataNew(
                    isValid = isValid
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ValidationResultDataNew> = this.constructorRef ?:
                    ValidationResultDataNew::class.java.getDeclaredConstructor(java.lang.Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                    isValid,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidationResultDataNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isValid")
        nullableBooleanAdapter.toJson(writer, value_.isValid)
        writer.endObject()
    }
}
