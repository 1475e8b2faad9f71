/*
 * Reads and writes CriteriaActiveSubscription as a JSON object with the nullable keys
 * SubscriptionId and IsActive. fromJson walks the object once and records in a bit mask which keys
 * it saw. If both keys were seen it calls the primary constructor; if not, it calls a reflected
 * defaults constructor that is cached in constructorRef. toJson writes both keys in a fixed order.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CriteriaActiveSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CriteriaActiveSubscription>() {
    /**
     * selectName returns the position of a key in this list, so indexes 0 and 1 must match the
     * when branches and mask bits 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SubscriptionId", "IsActive")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "SubscriptionId")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can be returned as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "IsActive")

    /**
     * The constructor is looked up on the first object with a missing key and then reused;
     * volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CriteriaActiveSubscription>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CriteriaActiveSubscription").append(')') }

    override fun fromJson(reader: JsonReader): CriteriaActiveSubscription {
        var SubscriptionId: String? = null
        var IsActive: Boolean? = null
        // All bits start set, and each key read clears its own bit, so a bit still set afterwards
        // marks an absent parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    SubscriptionId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    IsActive = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is all ones with bits 0 and 1 cleared, so both keys were present; an object with only
        // SubscriptionId leaves mask0 at -2 and takes the reflective path.
        if (mask0 == -4) {
            return CriteriaActiveSubscription(
                SubscriptionId = SubscriptionId,
                IsActive = IsActive
            )
        } else {
            // Some properties were absent; the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<CriteriaActiveSubscription> = this.constructorRef ?:
            CriteriaActiveSubscription::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The set bits of the mask tell the synthetic constructor which arguments to replace
            // with the declared defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(SubscriptionId, IsActive, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CriteriaActiveSubscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SubscriptionId")
        this.nullableStringAdapter.toJson(writer, value_.SubscriptionId)
        writer.name("IsActive")
        this.nullableBooleanAdapter.toJson(writer, value_.IsActive)
        writer.endObject()
    }
}
