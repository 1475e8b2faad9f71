/*
 * Reads and writes DevaluateSubResultNew through Moshi, passing the nested
 * devaluateSubscriptionResult object to the adapter Moshi supplies for DevaluateSubResultDataNew.
 * fromJson uses a one-bit mask to track whether that key appeared, then picks either the direct
 * constructor or a cached reflective default-argument constructor. toJson always writes the key.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DevaluateSubResultNewJsonAdapter(moshi: Moshi) : JsonAdapter<DevaluateSubResultNew>() {
    /**
     * The JSON key differs from the property name devaluateSubResultData; unknown keys give -1 and
     * are skipped along with their values, nested objects included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("devaluateSubscriptionResult")

    private val nullableDevaluateSubResultDataNewAdapter:
            JsonAdapter<DevaluateSubResultDataNew?> = moshi.adapter(DevaluateSubResultDataNew::class.java, emptySet(), "devaluateSubResultData"
    )

    @Volatile
    private var constructorRef: Constructor<DevaluateSubResultNew>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DevaluateSubResultNew").append(')')
    }

    override fun fromJson(reader: JsonReader): DevaluateSubResultNew {
        reader.beginObject()
        var devaluateSubResultData: DevaluateSubResultDataNew? = null
        // Bit 0 set means the key was absent and the constructor should use the property default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    devaluateSubResultData = nullableDevaluateSubResultDataNewAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so the key was read, even if its value was null; an object
        // without that key keeps -1 and takes the reflective path.
        return if (mask0 == -2) {
            DevaluateSubResultNew(
                devaluateSubResultData = devaluateSubResultData
            )
        } else {
            val localConstructor: Constructor<DevaluateSubResultNew> =
                this.constructorRef ?:
                DevaluateSubResultNew::class.java.getDeclaredConstructor(
                    DevaluateSubResultDataNew::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the synthetic constructor signature: the value, the mask, then null
            // for the default-constructor marker.
            localConstructor.newInstance(
                devaluateSubResultData,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DevaluateSubResultNew?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("devaluateSubscriptionResult")
        nullableDevaluateSubResultDataNewAdapter.toJson(writer, value.devaluateSubResultData)
        writer.endObject()
    }
}
