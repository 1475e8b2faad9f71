/*
 * Reads and writes GetWsdlVersionResult as JSON with one nullable String adapter shared by all
 * three fields. fromJson tracks present keys in a bit mask. It builds the object directly when all
 * three keys came, or through the reflected defaults constructor with that mask otherwise. toJson
 * writes the keys in a fixed order and rejects a null value.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetWsdlVersionResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetWsdlVersionResult>() {
    /**
     * The backslash stops Kotlin string templating, so the key matched is the literal $type;
     * option positions 0 to 2 drive the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("\$type", "serviceVersion",
        "storageVersion")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "\$type")

    /**
     * Cached after the first reflective lookup and reused for every later partial object.
     */
    @Volatile
    private var constructorRef: Constructor<GetWsdlVersionResult>? = null

    override fun toString(): String =
        StringBuilder(42).append("GeneratedJsonAdapter(").append("GetWsdlVersionResult")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): GetWsdlVersionResult {
        var type0: String? = null
        var serviceVersion1: String? = null
        var storageVersion2: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    serviceVersion1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    storageVersion2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 2 from -1 gives 0xFFFFFFF8. A reply with only serviceVersion leaves
        // the mask at 0xFFFFFFFD and takes the reflective path, so $type and storageVersion get
        // their default null.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            GetWsdlVersionResult(
                `$type` = type0,
                serviceVersion = serviceVersion1,
                storageVersion = storageVersion2)
        } else {
            val localConstructor = constructorRef ?: GetWsdlVersionResult::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The arguments follow the looked-up signature: three values, the mask, then null for
            // the marker parameter.
            localConstructor.newInstance(
                type0,
                serviceVersion1,
                storageVersion2,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetWsdlVersionResult?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() lets null be written
        // instead, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value.`$type`)
        writer.name("serviceVersion")
        nullableStringAdapter.toJson(writer, value.serviceVersion)
        writer.name("storageVersion")
        nullableStringAdapter.toJson(writer, value.storageVersion)
        writer.endObject()
    }
}
