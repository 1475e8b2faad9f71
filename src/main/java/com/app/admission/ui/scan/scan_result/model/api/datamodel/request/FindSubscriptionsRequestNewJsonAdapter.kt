/*
 * Converts FindSubscriptionsRequestNew to and from JSON with Moshi, delegating both nested objects
 * to adapters taken from the Moshi instance at construction. Reading walks the object's keys,
 * records in a bitmask which properties appeared, then picks either the plain constructor or a
 * cached reflective constructor that fills in defaults. Writing names both keys in a fixed order.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.request

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.CriteriaRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FindSubscriptionsRequestNewJsonAdapter(moshi: Moshi
) : JsonAdapter<FindSubscriptionsRequestNew>() {
    @Volatile
    private var constructorRef: Constructor<FindSubscriptionsRequestNew>? = null

    /**
     * The index in this list is what selectName returns, so the when branches below must stay
     * aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("context",
            "criteria")


    private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> =
            moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")


    private val nullableCriteriaRequestAdapter: JsonAdapter<CriteriaRequest?> =
            moshi.adapter(CriteriaRequest::class.java, emptySet(), "criteria")


    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(")
                    .append("FindSubscriptionsRequestNew").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FindSubscriptionsRequestNew {
        var context: ServiceContextRequest? = null
        var criteria: CriteriaRequest? = null
        // All bits start set and each key read clears its bit, so a set bit marks a property
        // absent from the JSON; a key given as JSON null still clears its bit, and a repeated key
        // keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    context = nullableServiceContextRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    criteria = nullableCriteriaRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc; if only context arrives the mask is 0xfffffffe, so
        // criteria's bit stays set and it takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            FindSubscriptionsRequestNew(
                    context,
                    criteria
            )
        } else {
            // Absent fields fall back to the constructor defaults via the synthetic constructor
            val localConstructor: Constructor<FindSubscriptionsRequestNew> = this.constructorRef
                    ?: FindSubscriptionsRequestNew::class.java.getDeclaredConstructor(ServiceContextRequest::class.java,
                            CriteriaRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(context, criteria, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FindSubscriptionsRequestNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        nullableServiceContextRequestAdapter.toJson(writer, value_.context)

        writer.name("criteria")
        nullableCriteriaRequestAdapter.toJson(writer, value_.criteria)

        writer.endObject()
    }
}
