/*
 * Converts DevaluateSubRequestNew to and from a JSON object with the keys context and
 * devaluateSubscriptionCriteria, passing each value to the Moshi adapter for its type. Unlike the
 * Includes adapter, both values may be null, and a JSON null is kept rather than rejected.
 * fromJson tracks the keys it has read in a bit mask and uses it to choose between the direct
 * constructor and the cached reflective defaults constructor.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DevaluateSubRequestNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DevaluateSubRequestNew>() {
    /**
     * The JSON key for the second property is devaluateSubscriptionCriteria, while the property
     * itself is named devaluateSubCriteria.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("context",
        "devaluateSubscriptionCriteria")

    private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> =
        moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")

    private val nullableDevaluateSubCriteriaNewAdapter: JsonAdapter<DevaluateSubCriteriaNew?> =
        moshi.adapter(DevaluateSubCriteriaNew::class.java, emptySet(), "devaluateSubCriteria")

    @Volatile
    private var constructorRef: Constructor<DevaluateSubRequestNew>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("DevaluateSubRequestNew").append(')')
    }

    override fun fromJson(reader: JsonReader): DevaluateSubRequestNew {

        var context: ServiceContextRequest? = null
        var devaluateSubCriteria: DevaluateSubCriteriaNew? = null
        // Bit 0 clears when context is read and bit 1 when devaluateSubscriptionCriteria is read,
        // even if the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    context = nullableServiceContextRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    devaluateSubCriteria = nullableDevaluateSubCriteriaNewAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with only context leaves mask0 at -2. The defaults constructor then fills
        // devaluateSubCriteria with its declared null, so a missing key and an explicit null give
        // the same result.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DevaluateSubRequestNew(
                context = context,
                devaluateSubCriteria = devaluateSubCriteria
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DevaluateSubRequestNew> =
                this.constructorRef ?: DevaluateSubRequestNew::class.java.getDeclaredConstructor(
                    ServiceContextRequest::class.java,
                    DevaluateSubCriteriaNew::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                context,
                devaluateSubCriteria,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DevaluateSubRequestNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written even when their properties are null. Moshi's writer drops a name
        // with a null value unless serializeNulls is turned on.
        writer.beginObject()
        writer.name("context")
        nullableServiceContextRequestAdapter.toJson(writer, value_.context)
        writer.name("devaluateSubscriptionCriteria")
        nullableDevaluateSubCriteriaNewAdapter.toJson(writer, value_.devaluateSubCriteria)
        writer.endObject()
    }
}
