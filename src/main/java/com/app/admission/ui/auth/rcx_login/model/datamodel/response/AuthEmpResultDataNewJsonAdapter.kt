/*
 * Converts between JSON objects and AuthEmpResultDataNew for Moshi. fromJson reads keys in any
 * order and passes each value to a per-type adapter. It records in a bitmask which of the seven
 * keys appeared, and that mask then picks between the plain constructor and the one that fills
 * defaults. toJson writes all seven keys in a fixed order.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthEmpResultDataNewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthEmpResultDataNew>() {
    /**
     * Position in this list is the branch number selectName returns below, so the order must match
     * the when cases; the second entry is the literal key $type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasSucceeded", "${'$'}type", "error", "personId", "lastLoginDate", "personCardId", "person")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "${'$'}type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "error")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "person")

    /**
     * Filled on first use by the fallback path of fromJson and reused after that; volatile so a
     * value cached by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<AuthEmpResultDataNew>? = null

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AuthEmpResultDataNew").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthEmpResultDataNew {
        var success: Boolean? = null
        var type: String? = null
        var error: Int = 0
        var personId: String? = null
        var lastLoginDate: String? = null
        var personCardId: String? = null
        var person: Any? = null
        // All bits start set, and each key read clears its own bit (bit 0 for hasSucceeded up to
        // bit 6 for person), so a bit still set marks a parameter left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000000001.inv()
                }

                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000000002.inv()
                }

                2 -> {
                    // A JSON null fails here with an error naming the field, because error is a
                    // non-null Int.
                    error = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                        "error", reader)
                    mask0 = mask0 and 0x000000004.inv()
                }

                3 -> {
                    personId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000000008.inv()
                }

                4 -> {
                    lastLoginDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000000010.inv()
                }

                5 -> {
                    personCardId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000000020.inv()
                }

                6 -> {
                    person = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000000040.inv()
                }

                -1 -> {
                    // Unknown keys (selectName gives -1) are skipped with their values so parsing
                    // goes on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every key was present.
        return if (mask0 == -128) {
            AuthEmpResultDataNew(success, type, error, personId, lastLoginDate, personCardId, person)
        } else {
            // Otherwise the synthetic defaults constructor gets the values, the mask and a marker;
            // with only error missing the mask is -124 (bit 2 set), so error takes its default 0.
            val localConstructor: Constructor<AuthEmpResultDataNew> = constructorRef ?:
            AuthEmpResultDataNew::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Any::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(success, type, error, personId, lastLoginDate, personCardId, person, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AuthEmpResultDataNew?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names are written in the same order as options.
        writer.beginObject()
        writer.name("hasSucceeded")
        nullableBooleanAdapter.toJson(writer, value.success)
        writer.name("${'$'}type")
        nullableStringAdapter.toJson(writer, value.`$type`)
        writer.name("error")
        intAdapter.toJson(writer, value.error)
        writer.name("personId")
        nullableStringAdapter.toJson(writer, value.personId)
        writer.name("lastLoginDate")
        nullableStringAdapter.toJson(writer, value.lastLoginDate)
        writer.name("personCardId")
        nullableStringAdapter.toJson(writer, value.personCardId)
        writer.name("person")
        nullableAnyAdapter.toJson(writer, value.person)
        writer.endObject()
    }
}
