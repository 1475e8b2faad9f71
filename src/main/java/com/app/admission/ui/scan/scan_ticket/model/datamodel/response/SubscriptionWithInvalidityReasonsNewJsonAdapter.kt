/*
 * Moshi JSON adapter for SubscriptionWithInvalidityReasonsNew that maps the JSON keys
 * "subscriptionId" and "invalidityReasons" onto the properties subId and invalidReason. fromJson
 * reads the string with a nullable adapter and the list with a parameterized MutableList<Integer>
 * adapter, tracking seen keys in a bitmask. When a key is absent it makes a cached reflective call
 * to the default-arguments constructor, so invalidReason starts as an empty mutable list. toJson
 * writes both keys back under their JSON names.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionWithInvalidityReasonsNewJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionWithInvalidityReasonsNew>() {

    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId","invalidityReasons")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subId")

    /**
     * Types.newParameterizedType builds the generic list type, so Moshi resolves an adapter for a
     * list with Integer elements.
     */
    private val listOfIntAdapter: JsonAdapter<MutableList<Int>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            Integer::class.java), emptySet(), "invalidReason")

    @Volatile private var constructorRef: Constructor<SubscriptionWithInvalidityReasonsNew>? = null

    override fun fromJson(reader: JsonReader): SubscriptionWithInvalidityReasonsNew {
        var subId: String? = null
        var invalidReason: MutableList<Int>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A "invalidityReasons" key that is present but null is rejected with
                    // Util.unexpectedNull, because the property is non-nullable; a missing key is
                    // left to the default instead.
                    invalidReason = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invalidReason", "invalidityReasons", reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The cast holds in this branch because both bits were cleared, which means the list was
        // read and passed the null check above.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            SubscriptionWithInvalidityReasonsNew(
                subId = subId,
                invalidReason = invalidReason as kotlin.collections.MutableList<kotlin.Int>
            )
        } else {
            // Example: JSON with only "subscriptionId" leaves the mask at 0xFFFFFFFD; bit 1 stays
            // set, so the constructor substitutes mutableListOf() for the missing list.
            val localConstructor: Constructor<SubscriptionWithInvalidityReasonsNew> =
                this.constructorRef
                    ?: SubscriptionWithInvalidityReasonsNew::class.java.getDeclaredConstructor(String::class.java,
                            MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
                        }
            localConstructor.newInstance(
                subId,
                invalidReason,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionWithInvalidityReasonsNew?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionId")
        nullableStringAdapter.toJson(writer, value.subId)
        writer.name("invalidityReasons")
        listOfIntAdapter.toJson(writer, value.invalidReason)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("SubscriptionWithInvalidityReasonsNew")
            append(')')
        }
}
