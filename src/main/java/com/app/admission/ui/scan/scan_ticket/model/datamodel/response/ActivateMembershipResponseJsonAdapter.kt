/*
 * Reads and writes ActivateMembershipResponse as JSON with Moshi, passing the nested object to the
 * Result adapter that the same Moshi instance supplies. fromJson reads the object once and records
 * in a bit mask which of the two known keys appeared. It then calls the plain constructor, or,
 * when a key is missing, the Kotlin default-argument constructor, which it finds by reflection and
 * caches in constructorRef.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivateMembershipResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivateMembershipResponse>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the
     * branches in fromJson.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("\$type", "result")
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "\$type")
    val nullableResultAdapter: JsonAdapter<ActivateMembershipResponse.Result?> =
        moshi.adapter(ActivateMembershipResponse.Result::class.java, emptySet(), "result")

    /**
     * Filled on first use; if threads race, each looks up the same constructor and the last write
     * wins.
     */
    @Volatile
    var constructorRef: Constructor<ActivateMembershipResponse>? = null

    override fun fromJson(reader: JsonReader): ActivateMembershipResponse {
        var type: String? = null
        var result: ActivateMembershipResponse.Result? = null
        // A bit stays set for each property missing from the JSON, so its default is applied
        var mask = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    result = nullableResultAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // The test passes only when both bits are cleared, meaning both keys were present.
        // Example: if only result arrives, bit 1 is cleared but bit 0 stays set, so the default
        // path fills the type field.
        if (mask == 0b11.inv()) {
            return ActivateMembershipResponse(
                type,
                result
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = ActivateMembershipResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    ActivateMembershipResponse.Result::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The mask tells the synthetic constructor which arguments to replace with defaults;
            // the trailing null fills its marker parameter.
            return localConstructor.newInstance(
                type,
                result,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActivateMembershipResponse?) {
        if (value == null) {
            // A null value must be handled by a nullSafe() wrapper before this call.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value.`$type`)
        writer.name("result")
        nullableResultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivateMembershipResponse)"
    }
}
