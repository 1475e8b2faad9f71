/*
 * Converts RegisterSubscriptionRefusationLogRequestNew to and from a JSON object with the keys
 * "Criteria" and "Context", passing each value to the Moshi adapter for its type. fromJson records
 * in a bit mask which keys appeared. If both appeared, it builds the object with the plain
 * constructor. If either was missing, it uses the reflected default-arguments constructor cached
 * in constructorRef.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterSubscriptionRefusationLogRequestNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterSubscriptionRefusationLogRequestNew>() {
    /**
     * Capacity 65 is the exact length: 21 characters of prefix, 43 of class name, and the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("RegisterSubscriptionRefusationLogRequestNew")
            append(')') }

    /**
     * selectName returns the index in this list, so 0 means Criteria and 1 means Context; matching
     * is exact and case-sensitive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Criteria", "Context")

    private val nullableSubscriptionRefusationLogCriteriaNewAdapter:
            JsonAdapter<SubscriptionRefusationLogCriteriaNew?> = moshi.adapter(SubscriptionRefusationLogCriteriaNew::class.java,
        emptySet(), "subscriptionRefusationLogCriteria")

    private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> =
        moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")

    /**
     * Filled on first use by the missing-key path; two threads racing may each look the
     * constructor up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterSubscriptionRefusationLogRequestNew>? =
            null

    override fun fromJson(reader: JsonReader): RegisterSubscriptionRefusationLogRequestNew {
        var subscriptionRefusationLogCriteria: SubscriptionRefusationLogCriteriaNew? = null
        var context: ServiceContextRequest? = null
        // All bits start set; bit 0 stands for Criteria and bit 1 for Context, and reading a key
        // clears its bit even when its value is JSON null. A repeated key overwrites the earlier
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionRefusationLogCriteria =
                            this.nullableSubscriptionRefusationLogCriteriaNewAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    context = this.nullableServiceContextRequestAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"Context":{}} leaves mask 0xFFFFFFFE, which differs from 0xFFFFFFFC, so the
        // else branch runs and the still-set bit 0 makes the constructor use Criteria's default.
        if (mask0 == 0xFFFFFFFC.toInt()) {

            return RegisterSubscriptionRefusationLogRequestNew(
                    subscriptionRefusationLogCriteria = subscriptionRefusationLogCriteria,
                    context = context)
        } else {
            val localConstructor: Constructor<RegisterSubscriptionRefusationLogRequestNew> =
                    this.constructorRef ?:
                    RegisterSubscriptionRefusationLogRequestNew::class.java.getDeclaredConstructor(
                            SubscriptionRefusationLogCriteriaNew::class.java, ServiceContextRequest::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(subscriptionRefusationLogCriteria, context,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegisterSubscriptionRefusationLogRequestNew?) {
        // A null value throws here instead of being written as JSON null; wrapping with nullSafe()
        // handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Criteria")
        this.nullableSubscriptionRefusationLogCriteriaNewAdapter.toJson(writer,
                value_.subscriptionRefusationLogCriteria)
        writer.name("Context")
        this.nullableServiceContextRequestAdapter.toJson(writer, value_.context)
        writer.endObject()
    }
}
