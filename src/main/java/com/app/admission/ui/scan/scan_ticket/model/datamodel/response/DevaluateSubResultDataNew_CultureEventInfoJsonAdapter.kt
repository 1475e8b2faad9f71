/*
 * Converts a JSON object with seatNumber and row to and from
 * DevaluateSubResultDataNew.CultureEventInfo through Moshi. fromJson reads names by index, records
 * in a bit mask which fields appeared, then calls either the plain constructor or a cached
 * reflective default-argument constructor. toJson writes both fields back through the shared
 * nullable string adapter.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DevaluateSubResultDataNew_CultureEventInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DevaluateSubResultDataNew.CultureEventInfo>() {
    /**
     * Index 0 is seatNumber and index 1 is row; selectName returns these positions, so this order
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seatNumber", "row")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "seatNumber")

    /**
     * Looked up by the first read that lacks a field and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<DevaluateSubResultDataNew.CultureEventInfo>? = null

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("DevaluateSubResultDataNew.CultureEventInfo")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): DevaluateSubResultDataNew.CultureEventInfo {
        reader.beginObject()
        var seatNumber: String? = null
        var row: String? = null
        // Every bit starts set, meaning use the default; reading a field clears its bit, bit 0 for
        // seatNumber and bit 1 for row.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    seatNumber = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    row = nullableStringAdapter.fromJson(reader)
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
        // -4 is -1 with bits 0 and 1 cleared, so both names were present; if only row was present,
        // mask0 is -3 and the reflective path runs.
        return if (mask0 == -4) {
            DevaluateSubResultDataNew.CultureEventInfo(
                seatNumber = seatNumber,
                row = row
            )
        } else {
            val localConstructor: Constructor<DevaluateSubResultDataNew.CultureEventInfo> =
                this.constructorRef ?:
                DevaluateSubResultDataNew.CultureEventInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the Kotlin default-argument constructor which parameters take their
            // declared defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                seatNumber,
                row,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DevaluateSubResultDataNew.CultureEventInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seatNumber")
        nullableStringAdapter.toJson(writer, value.seatNumber)
        writer.name("row")
        nullableStringAdapter.toJson(writer, value.row)
        writer.endObject()
    }
}
