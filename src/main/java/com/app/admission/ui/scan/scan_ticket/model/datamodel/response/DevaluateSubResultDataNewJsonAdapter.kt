/*
 * Reads and writes DevaluateSubResultDataNew as JSON for Moshi, handing each property to an
 * adapter fetched from the Moshi instance once, at construction. fromJson walks the object's keys
 * by their index in options and clears one bit in a mask for each key it sees. It then either
 * calls the primary constructor directly or, when some keys were absent, calls the Kotlin
 * synthetic defaults constructor so missing fields get their declared defaults. toJson writes all
 * five keys in a fixed order. The reflected constructor is cached in a volatile field shared by
 * all calls.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.SubscriptionNew
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DevaluateSubResultDataNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DevaluateSubResultDataNew>() {

    /**
     * The order here must match the when branches in fromJson: index 0 is the state and index 4 is
     * the invalidity reasons.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("devaluateSubscriptionState",
        "message", "subscriptions", "cultureEventInfo", "subscriptionWithInvalidityReasons")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null yields null instead of
     * failing as a primitive int read would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "devalSubState")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val listOfNullableSubscriptionNewAdapter:
            JsonAdapter<List<SubscriptionNew?>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            SubscriptionNew::class.java), emptySet(), "subscriptions")

    private val nullableCultureEventInfoAdapter:
            JsonAdapter<DevaluateSubResultDataNew.CultureEventInfo?> = moshi.adapter(
        DevaluateSubResultDataNew.CultureEventInfo::class.java, emptySet(), "cultureEventInfo")

    private val listOfSubscriptionWithInvalidityReasonsNewAdapter:
            JsonAdapter<List<SubscriptionWithInvalidityReasonsNew>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SubscriptionWithInvalidityReasonsNew::class.java), emptySet(), "invalidReason")

    @Volatile
    private var constructorRef:
            Constructor<DevaluateSubResultDataNew>? = null


    override fun toString(): String = "GeneratedJsonAdapter(DevaluateSubResultDataNew)"

    override fun fromJson(reader: JsonReader): DevaluateSubResultDataNew {
        var devalSubState: Int? = null
        var message: String? = null
        var subscriptions: List<SubscriptionNew?>? = null
            var cultureEventInfo: DevaluateSubResultDataNew.CultureEventInfo? = null
        var invalidReason: List<SubscriptionWithInvalidityReasonsNew>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    devalSubState = nullableIntAdapter.fromJson(reader)
                    // Example: if only message and subscriptions arrive, bits 0x2 and 0x4 are
                    // cleared and mask0 ends as -7.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // A JSON null for this list is rejected rather than replaced by the empty
                    // default, because the property type is non-null.
                    subscriptions = listOfNullableSubscriptionNewAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    cultureEventInfo = nullableCultureEventInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    invalidReason = listOfSubscriptionWithInvalidityReasonsNewAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("invalidReason",
                        "subscriptionWithInvalidityReasons", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, one bit for each of the five keys.
        if (mask0 == -32) {
            // All properties were present, no defaults needed
            return DevaluateSubResultDataNew(
                devalSubState = devalSubState,
                message = message,
                subscriptions = subscriptions as List<SubscriptionNew?>,
                cultureEventInfo = cultureEventInfo,
                invalidReason = invalidReason as List<SubscriptionWithInvalidityReasonsNew>
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<DevaluateSubResultDataNew> = this.constructorRef
            ?: DevaluateSubResultDataNew::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, List::class.java, DevaluateSubResultDataNew.CultureEventInfo::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // mask0 is passed as the defaults bitmask: a still-set bit tells the synthetic constructor
        // to use that parameter's default, so a missing subscriptions key becomes an empty list;
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(devalSubState, message, subscriptions, cultureEventInfo,
            invalidReason, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: DevaluateSubResultDataNew?) {
        if (value_ == null) {
            // Null objects are refused here; an adapter wrapped with nullSafe() writes them as
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        // Null fields are still named; whether they appear as null in the output depends on the
        // writer's serializeNulls setting.
        writer.name("devaluateSubscriptionState")
        nullableIntAdapter.toJson(writer, value_.devalSubState)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("subscriptions")
        listOfNullableSubscriptionNewAdapter.toJson(writer, value_.subscriptions)
        writer.name("cultureEventInfo")
        nullableCultureEventInfoAdapter.toJson(writer, value_.cultureEventInfo)
        writer.name("subscriptionWithInvalidityReasons")
        listOfSubscriptionWithInvalidityReasonsNewAdapter.toJson(writer, value_.invalidReason)
        writer.endObject()
    }
}
