/*
 * Converts ExpositionDetailsNew to and from JSON with Moshi. fromJson reads the object once,
 * passes each known key to a nested adapter and clears one mask bit per key it sees. The mask then
 * chooses between the plain constructor and the Kotlin defaults constructor. That constructor is
 * looked up by reflection once and kept in constructorRef. toJson writes the same six keys in a
 * fixed order.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExpositionDetailsNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpositionDetailsNew>() {

    @Volatile
    @JvmField
    var constructorRef: Constructor<ExpositionDetailsNew>? = null

    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson. The escaped dollar gives the literal key $type.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "\$type", "expositionId", "expositionCode", "expositionName", "periods",
        "prices"
    )

    @JvmField
    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "\$type")

    /**
     * The four string fields share nullableStringAdapter, while this adapter gets each Period
     * element from whatever adapter the Moshi instance supplies.
     */
    @JvmField
    val nullableListOfPeriodAdapter =
        moshi.adapter<List<ExpositionDetailsNew.Period>?>(
            Types.newParameterizedType(List::class.java, ExpositionDetailsNew.Period::class.java),
            emptySet(), "periods"
        )

    @JvmField
    val nullableListOfStringAdapter = moshi.adapter<List<String?>?>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "prices"
    )

    override fun fromJson(reader: JsonReader): ExpositionDetailsNew {
        var type: String? = null
        var expositionId: String? = null
        var expositionCode: String? = null
        var expositionName: String? = null
        var periods: List<ExpositionDetailsNew.Period>? = null
        var prices: List<String?>? = null

        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. An explicit JSON
            // null still clears its bit, so the null is kept and not replaced by a default.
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
                    expositionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    expositionCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    expositionName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    periods = nullableListOfPeriodAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    prices = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()

        // The value -1 with its low six bits cleared is -64, which means every key was present.
        // For example, if only expositionId and prices appear, the mask is -35, and the other four
        // parameters take their declared defaults.
        return if (mask == -64) {
            ExpositionDetailsNew(type, expositionId, expositionCode, expositionName, periods, prices)
        } else {
            // The defaults constructor takes the six values, then the mask, whose set bits mark
            // which parameters get defaults, then a marker passed as null.
            val constructor = this.constructorRef ?: ExpositionDetailsNew::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java, List::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            constructor.newInstance(
                type, expositionId, expositionCode, expositionName, periods,
                prices, mask, null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, so callers that need null support wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ExpositionDetailsNew?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.name("expositionId")
        nullableStringAdapter.toJson(writer, value_.expositionId)
        writer.name("expositionCode")
        nullableStringAdapter.toJson(writer, value_.expositionCode)
        writer.name("expositionName")
        nullableStringAdapter.toJson(writer, value_.expositionName)
        writer.name("periods")
        nullableListOfPeriodAdapter.toJson(writer, value_.periods)
        writer.name("prices")
        nullableListOfStringAdapter.toJson(writer, value_.prices)
        writer.endObject()
    }

    /**
     * Returns a label that names the adapted type. The 42 is only the starting buffer capacity.
     */
    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("ExpositionDetailsNew").append(')')
        }.toString()
    }
}
