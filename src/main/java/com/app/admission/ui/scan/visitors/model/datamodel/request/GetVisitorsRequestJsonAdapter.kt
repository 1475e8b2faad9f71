/*
 * Moshi adapter that converts GetVisitorsRequest to and from JSON objects with the keys "Criteria"
 * and "context". fromJson accepts the fields in any order and skips unknown keys, while a bit mask
 * records which constructor arguments were seen. If both were seen it calls the primary
 * constructor; otherwise it calls Kotlin's defaults constructor, which it finds once by reflection
 * and then caches. toJson writes both keys in a fixed order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetVisitorsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetVisitorsRequest>() {
    /**
     * The index order here is what selectName returns, so branch 0 is "Criteria" and branch 1 is
     * "context"; matching is case-sensitive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Criteria", "context")

    private val nullableCriteriaAdapter: JsonAdapter<Criteria?> =
        moshi.adapter(Criteria::class.java, emptySet(), "criteria")

    private val nullableServiceContextAdapter: JsonAdapter<ServiceContext?> =
        moshi.adapter(ServiceContext::class.java, emptySet(), "context")

    /**
     * Cached after the first lookup; volatile so other threads see it, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetVisitorsRequest>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GetVisitorsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GetVisitorsRequest {
        var criteria: Criteria? = null
        var context: ServiceContext? = null
        // All bits start set, and each bit still set marks a parameter left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    criteria = nullableCriteriaAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    context = nullableServiceContextAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing both keys clears bits 0 and 1, which turns -1 into -4; JSON with only "Criteria"
        // gives -2, so the other branch runs and context keeps its default.
        return if (mask0 == -4) {
            GetVisitorsRequest(
                criteria,
                context,
            )
        } else {
            val localConstructor: Constructor<GetVisitorsRequest> =
                this.constructorRef ?: GetVisitorsRequest::class.java.getDeclaredConstructor(
                    Criteria::class.java,
                    ServiceContext::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                criteria,
                context,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetVisitorsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Criteria")
        nullableCriteriaAdapter.toJson(writer, value_.criteria)
        writer.name("context")
        nullableServiceContextAdapter.toJson(writer, value_.context)
        writer.endObject()
    }
}
