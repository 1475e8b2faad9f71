/*
 * Converts between JSON objects and GetWsdlVersionRequest values, handing each of the two
 * properties to Moshi's adapter for its type. fromJson records which keys appeared in a bit mask.
 * When both appeared it uses the plain constructor; otherwise it uses a cached reflective
 * constructor that gives missing properties their declared defaults. toJson always writes both
 * keys.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes [GetWsdlVersionRequest] objects.
 */
class GetWsdlVersionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetWsdlVersionRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("context", "criteria")

    private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> = moshi.adapter(ServiceContextRequest::class.java,
            emptySet(), "context")

    private val nullableCriteriaRequestAdapter: JsonAdapter<CriteriaRequest?> = moshi.adapter(CriteriaRequest::class.java,
            emptySet(), "criteria")

    @Volatile
    private var constructorRef: Constructor<GetWsdlVersionRequest>? = null

    override fun fromJson(reader: JsonReader): GetWsdlVersionRequest {
        // Bit 0 tracks context and bit 1 tracks criteria. Each bit is cleared when its key is
        // read, even if the value is JSON null.
        var mask = -1
        var context: ServiceContextRequest? = null
        var criteria: CriteriaRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    context = nullableServiceContextRequestAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    criteria = nullableCriteriaRequestAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared. With only context
        // present the mask is -2, and the reflective path runs.
        return if (mask == -4) {

            GetWsdlVersionRequest(
                context,
                criteria)
        } else {
            // Integer.TYPE is the primitive int mask parameter of the synthetic defaults
            // constructor, and the constructor found is stored for later reads.
            val localConstructor = this.constructorRef ?: GetWsdlVersionRequest::class.java.getDeclaredConstructor(ServiceContextRequest::class.java, CriteriaRequest::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            localConstructor.newInstance(
                context,
                criteria,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetWsdlVersionRequest?) {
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

    override fun toString(): String {
        // 43 is the exact length of GeneratedJsonAdapter(GetWsdlVersionRequest).
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("GetWsdlVersionRequest")
            append(')')
        }
    }
}
