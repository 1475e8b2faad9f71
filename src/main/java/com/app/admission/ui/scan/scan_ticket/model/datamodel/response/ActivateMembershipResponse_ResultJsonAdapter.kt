/*
 * Reads and writes the nested Result of the activation response as JSON with Moshi. fromJson
 * accepts the four known keys in any order and clears one mask bit for each key it sees. When all
 * four keys appeared, it builds Result directly. Otherwise it goes through the cached
 * default-argument constructor. toJson writes the four keys in the order the class declares them.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivateMembershipResponse_ResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivateMembershipResponse.Result>() {
    /**
     * This index order drives the when branches below: 0 is the type tag, 1 isValid, 2 message and
     * 3 brokenRuleName.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("\$type", "isValid", "message", "brokenRuleName")
    /**
     * One nullable string adapter serves the type tag, message and brokenRuleName.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "\$type")
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read into the nullable
     * field.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isValid")

    @Volatile
    var constructorRef: Constructor<ActivateMembershipResponse.Result>? = null

    override fun fromJson(reader: JsonReader): ActivateMembershipResponse.Result {
        var type: String? = null
        var message:String?=null
        var isValid: Boolean? = null
        var brokenRuleName:String?=null
        // A bit stays set for each property missing from the JSON, so its default is applied
        var mask = -1

        reader.beginObject()
        while(reader.hasNext()) {
            // A repeated key overwrites the earlier value; an unknown key is skipped with its
            // value.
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
                    isValid = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    brokenRuleName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Example: with isValid and message present but the other two keys absent, bits 1 and 2
        // are cleared while bits 0 and 3 remain. The test fails, and those two fields take their
        // defaults through the reflective constructor.
        if (mask == 0b1111.inv()) {
            return ActivateMembershipResponse.Result(
                type,
                isValid, message, brokenRuleName
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types must follow the constructor's declaration order, which
                // differs from the order of the local variables above.
                localConstructor = ActivateMembershipResponse.Result::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Arguments are passed in constructor order; the mask selects the defaults and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                type,
                isValid, message, brokenRuleName,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActivateMembershipResponse.Result?) {
        // Null must be handled by a nullSafe() wrapper before this call.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value.`$type`)
        writer.name("isValid")
        nullableBooleanAdapter.toJson(writer, value.isValid)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("brokenRuleName")
        nullableStringAdapter.toJson(writer, value.brokenRuleName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivateMembershipResponse.Result)"
    }
}
