/*
 * Converts GetReaderSummaryResponse to and from JSON with Moshi. fromJson reads the "result" and
 * "$type" keys through nested adapters and records in a bitmask which keys appeared. It then calls
 * either the plain constructor or the default-filling one. toJson writes both keys back in a fixed
 * order. The cached constructor is the only state kept between calls.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetReaderSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetReaderSummaryResponse>() {

    /**
     * selectName returns 0 for "result", 1 for "$type" and -1 for any other key, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "\$type")
    private val nullableResultAdapter = moshi.adapter<Result?>(Result::class.java, emptySet(), "result")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "type")

    /**
     * Looked up on first need so reflection runs once; volatile makes the cached value visible to
     * other threads, and concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<GetReaderSummaryResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetReaderSummaryResponse)"

    override fun fromJson(reader: JsonReader): GetReaderSummaryResponse {
        var result: Result? = null
        var type: String? = null
        // All bits start set; each key read clears its bit, so a bit still set later means that
        // field takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means bits 0 and 1 are both cleared, so both keys appeared, even with JSON
        // null values, and no defaults apply.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return GetReaderSummaryResponse(result = result, type = type)
        } else {
            // Missing fields fall back to the data class defaults through the synthetic constructor
            val localConstructor: Constructor<GetReaderSummaryResponse> = this.constructorRef
                ?: GetReaderSummaryResponse::class.java.getDeclaredConstructor(
                    Result::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: JSON {"result": {...}} leaves mask0 at 0xFFFFFFFE, so the set bit 1 makes
            // the constructor use "" for type while keeping the parsed result.
            return localConstructor.newInstance(result, type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GetReaderSummaryResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        nullableResultAdapter.toJson(writer, value.result)
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
