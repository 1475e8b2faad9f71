/*
 * Maps ValidationResultNew to and from a JSON object whose only known key is result. Reading
 * delegates the nested value to the Moshi adapter for ValidationResultDataNew and skips other
 * keys. It records in a bit mask whether result was seen, then uses that mask to choose how to
 * construct the object. Writing emits result through the same nested adapter.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidationResultNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidationResultNew>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableValidationResultDataNewAdapter: JsonAdapter<ValidationResultDataNew?> = moshi.adapter<ValidationResultDataNew?>(ValidationResultDataNew::class.java, emptySet(),
            "validationResult")

    @Volatile
    private var constructorRef: Constructor<ValidationResultNew>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(ValidationResultNew)"

    override fun fromJson(reader: JsonReader): ValidationResultNew {
        var validationResult: ValidationResultDataNew? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for result and -1 for any name not in options; for -1 both the
            // name and its value are skipped so the reader stays aligned.
            when (reader.selectName(options)) {
                0 -> {
                    // @Json(name = "result")
                    validationResult = nullableValidationResultDataNewAdapter.fromJson(reader)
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
        // mask0 equals -2 only when result appeared; otherwise it is still -1, and bit 0 tells the
        // reflective constructor to use the default for validationResult.
        return if (mask0 == 0b00000001.inv().toInt()) {
            ValidationResultNew(
                    validationResult = validationResult
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ValidationResultNew> = this.constructorRef ?:
                    ValidationResultNew::class.java.getDeclaredConstructor(ValidationResultDataNew::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                    validationResult,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidationResultNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableValidationResultDataNewAdapter.toJson(writer, value_.validationResult)
        writer.endObject()
    }
}
