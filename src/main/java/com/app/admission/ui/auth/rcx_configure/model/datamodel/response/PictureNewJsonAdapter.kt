/*
 * Converts PictureNew to and from a JSON object with one key, bytes, whose value goes through
 * whatever ByteArray adapter the given Moshi instance supplies. fromJson skips other keys and uses
 * a bit mask to choose between the plain constructor and a cached reflective one that applies the
 * default. toJson writes the key back.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PictureNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PictureNew>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bytes")

    private val nullableByteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter(ByteArray::class.java,
        emptySet(), "bytes")

    @Volatile
    private var constructorRef: Constructor<PictureNew>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PictureNew").append(')')
    }

    override fun fromJson(reader: JsonReader): PictureNew {
        var bytes: ByteArray? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bytes = nullableByteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bytes was read, null included; an absent key leaves -1, so the reflective path
        // runs and the default null is used.
        if (mask0 == -2) {
            return PictureNew(
                    bytes = bytes
            )
        } else {
            val localConstructorRef = this.constructorRef
            // The lookup result is stored so reflection runs once per adapter; the signature is
            // the field types plus the Int mask and the marker class.
            val localConstructor: Constructor<PictureNew> =
                    localConstructorRef ?: PictureNew::class.java.getDeclaredConstructor(ByteArray::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    bytes,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PictureNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bytes")
        nullableByteArrayAdapter.toJson(writer, value_.bytes)
        writer.endObject()
    }
}
