/*
 * Reads and writes the Includes object of DevaluateSubCriteriaNew as JSON through Moshi, using the
 * boolean keys CultureEventInfo and AdmissionImage. fromJson records which keys it has seen in a
 * bit mask. If both keys were read, it calls the plain constructor. Otherwise it calls the Kotlin
 * default-arguments constructor, which it looks up by reflection and caches in constructorRef.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DevaluateSubCriteriaNew_IncludesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DevaluateSubCriteriaNew.Includes>() {
    /**
     * The order here sets what selectName returns: 0 for CultureEventInfo, 1 for AdmissionImage
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CultureEventInfo",
        "AdmissionImage")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "CultureEventInfo")

    /**
     * This holds the constructor after its first lookup, and volatile lets other threads see it.
     * Two threads racing may each look it up, but both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DevaluateSubCriteriaNew.Includes>? = null

    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("DevaluateSubCriteriaNew.Includes").append(')')
        }

    override fun fromJson(reader: JsonReader): DevaluateSubCriteriaNew.Includes {

        var cultureEventInfo: Boolean? = false

        var admissionImage: Boolean? = false

        // Every bit starts set, and each bit is cleared when its key is read: bit 0 for
        // CultureEventInfo and bit 1 for AdmissionImage. A repeated key overwrites the earlier
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws a JsonDataException that names the key, because the
                    // property is a non-null Boolean.
                    cultureEventInfo = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("CultureEventInfo", "CultureEventInfo", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    admissionImage = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("AdmissionImage", "AdmissionImage", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are read, the mask is -1 and ~1 and ~2 = -4, which is 0xfffffffc. With
        // only CultureEventInfo present, mask0 is -2, so bit 1 stays set and admissionImage takes
        // its declared default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DevaluateSubCriteriaNew.Includes(
                cultureEventInfo = cultureEventInfo!!,
                admissionImage = admissionImage!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DevaluateSubCriteriaNew.Includes> =
                this.constructorRef ?: DevaluateSubCriteriaNew.Includes::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                cultureEventInfo,
                admissionImage,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DevaluateSubCriteriaNew.Includes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, with the same spelling that fromJson matches.
        writer.beginObject()
        writer.name("CultureEventInfo")
        booleanAdapter.toJson(writer, value_.cultureEventInfo)
        writer.name("AdmissionImage")
        booleanAdapter.toJson(writer, value_.admissionImage)
        writer.endObject()
    }
}
