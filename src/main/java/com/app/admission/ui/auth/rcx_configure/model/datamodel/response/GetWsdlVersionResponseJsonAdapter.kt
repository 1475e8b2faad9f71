/*
 * Reads and writes GetWsdlVersionResponse as JSON through Moshi, handing each field to an adapter
 * taken from the given Moshi instance. fromJson records in a bit mask which of the three keys were
 * present. If all three were, it calls the primary constructor; otherwise it reflects the defaults
 * constructor and passes the mask, so absent fields take their declared defaults. toJson writes
 * all three keys in a fixed order.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetWsdlVersionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetWsdlVersionResponse>() {
    /**
     * The index order here (result 0, succes 1, message 2) is what selectName returns, and the
     * when branches and mask bits follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "succes", "message")

    private val nullableGetWsdlVersionResultAdapter: JsonAdapter<GetWsdlVersionResult?> =
        moshi.adapter(
            GetWsdlVersionResult::class.java, emptySet(),
            "result"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "succes"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "message"
    )

    /**
     * Looked up on the first partial object and cached so later reads skip reflection; Volatile
     * makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetWsdlVersionResponse>? = null

    override fun toString(): String =
        StringBuilder(44).append("GeneratedJsonAdapter(").append("GetWsdlVersionResponse")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): GetWsdlVersionResponse {
        var result0: GetWsdlVersionResult? = null
        var succes1: Boolean? = null
        var message2: String? = null
        // Starts with every bit set, and each key read clears its own bit (bit 0 result, bit 1
        // succes, bit 2 message), so a bit still set means use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // reply are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = nullableGetWsdlVersionResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    succes1 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // With all three keys seen, -1 with bits 0 to 2 cleared is 0xFFFFFFF8. If succes is
        // missing, the mask stays 0xFFFFFFFA and the else branch runs.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            GetWsdlVersionResponse(
                result = result0,
                succes = succes1,
                message = message2
            )
        } else {
            val localConstructor = constructorRef ?: GetWsdlVersionResponse::class.java.getDeclaredConstructor(
                GetWsdlVersionResult::class.java, Boolean::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The trailing null fills the constructor-marker parameter.
            localConstructor.newInstance(
                result0,
                succes1,
                message2,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetWsdlVersionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableGetWsdlVersionResultAdapter.toJson(writer, value.result)
        writer.name("succes")
        nullableBooleanAdapter.toJson(writer, value.succes)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
