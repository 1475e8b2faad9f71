/*
 * Moshi JSON adapter for ResultNew that reads and writes the keys "$type", "isValid", "message"
 * and "brokenRuleName". One nullable String adapter serves the three text fields, and a boxed
 * Boolean adapter serves isValid. fromJson tracks seen keys in a bitmask; it uses the direct
 * constructor when all four keys arrive and otherwise makes a cached reflective call to the Kotlin
 * default-arguments constructor. toJson emits all four keys in that order.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultNewJsonAdapter(moshi: Moshi) : JsonAdapter<ResultNew>() {

    /**
     * The position in this list is the index selectName returns, so the list must stay aligned
     * with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("\$type","isValid","message","brokenRuleName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "\$type")

    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive type, so a JSON null can
     * be held.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isValid")

    @Volatile private var constructorRef: Constructor<ResultNew>? = null

    override fun fromJson(reader: JsonReader): ResultNew {
        var type: String? = null
        var isValid: Boolean? = null
        var message: String? = null
        var brokenRuleName: String? = null
        // Bits 0 to 3 follow the option order; a bit that is still set means its key was not seen
        // and its default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    isValid = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    brokenRuleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                -1 -> {
                    // Any key not in options is skipped along with its value, so extra fields in
                    // the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xFFFFFFF0 (-16) means all four low bits were cleared. Example: if only
        // isValid and message are present, -1 and -3 and -5 gives 0xFFFFFFF9, which leaves bits 0
        // and 3 set, so "$type" and brokenRuleName fall back to their defaults.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            ResultNew(
                `$type` = type,
                isValid = isValid,
                message = message,
                brokenRuleName = brokenRuleName,
                )
        } else {
            // The parameter types must match the synthetic constructor: the four properties, then
            // the int mask, then the marker class, whose argument is passed as null below.
            val localConstructor: Constructor<ResultNew> = this.constructorRef
                ?: ResultNew::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                type,
                isValid,
                message,
                brokenRuleName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ResultNew?) {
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

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ResultNew")
            append(')')
        }
}
