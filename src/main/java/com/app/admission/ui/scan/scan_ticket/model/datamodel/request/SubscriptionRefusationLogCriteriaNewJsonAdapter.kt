/*
 * Converts SubscriptionRefusationLogCriteriaNew to and from a JSON object with four string keys,
 * all read and written through one shared nullable String adapter. fromJson clears one mask bit
 * per key it sees. When all four keys appear, it calls the constructor directly; otherwise the
 * reflected default-arguments constructor, cached in constructorRef, gives the missing properties
 * their defaults. toJson writes all four keys in a fixed order.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionRefusationLogCriteriaNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionRefusationLogCriteriaNew>() {
    /**
     * Capacity 58 is 21 characters of prefix, 36 of class name, and the closing parenthesis.
     */
    public override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("SubscriptionRefusationLogCriteriaNew")
            append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("PersonCardId", "ReaderId",
        "SubscriptionId", "EmployeeId")

    /**
     * All four properties are String?, so this one adapter decodes and encodes every key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "personCardId")

    @Volatile
    private var constructorRef: Constructor<SubscriptionRefusationLogCriteriaNew>?
            = null

    override fun fromJson(reader: JsonReader): SubscriptionRefusationLogCriteriaNew {
        var personCardId: String? = null
        var readerId: String? = null
        var subscriptionId: String? = null
        var employeeId: String? = null
        // Bits 0 to 3 stand for PersonCardId, ReaderId, SubscriptionId and EmployeeId, in the
        // order of options; each starts set and is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    personCardId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    readerId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
                2 -> {
                    subscriptionId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004.inv())
                }
                3 -> {
                    employeeId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008.inv())
                }
                -1 -> {
                    // Unknown keys, such as "personCardId" in lower case, are dropped together
                    // with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with only ReaderId and EmployeeId leaves mask 0xFFFFFFF5, not
        // 0xFFFFFFF0, so the else branch runs with bits 0 and 2 still set.
        if (mask0 == 0xFFFFFFF0.toInt()) {

            return SubscriptionRefusationLogCriteriaNew(
                personCardId = personCardId,
                readerId = readerId,
                SubscriptionId = subscriptionId,
                EmployeeId = employeeId)
        } else {
            val localConstructor: Constructor<SubscriptionRefusationLogCriteriaNew> =
                    this.constructorRef ?:
                    SubscriptionRefusationLogCriteriaNew::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask goes in as the Int argument and null fills the marker slot. Each set bit
            // makes the constructor use that property's default, which is null here, so a missing
            // key and a JSON null give equal objects.
            return localConstructor.newInstance(personCardId, readerId, subscriptionId, employeeId,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionRefusationLogCriteriaNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PersonCardId")
        this.nullableStringAdapter.toJson(writer, value_.personCardId)
        writer.name("ReaderId")
        this.nullableStringAdapter.toJson(writer, value_.readerId)
        writer.name("SubscriptionId")
        this.nullableStringAdapter.toJson(writer, value_.SubscriptionId)
        writer.name("EmployeeId")
        this.nullableStringAdapter.toJson(writer, value_.EmployeeId)
        writer.endObject()
    }
}
