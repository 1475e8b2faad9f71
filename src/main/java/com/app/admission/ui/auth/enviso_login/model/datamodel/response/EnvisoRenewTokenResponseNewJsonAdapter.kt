/*
 * Reads and writes EnvisoRenewTokenResponseNew as a one-key JSON object, using the same mask
 * scheme as the login adapter. fromJson clears bit 0 when "token" is read and uses that bit to
 * pick the direct constructor or the default-argument constructor.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnvisoRenewTokenResponseNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnvisoRenewTokenResponseNew>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<EnvisoRenewTokenResponseNew>? = null

    /**
     * The capacity 49 is 21 + 27 + 1, the length of the built text.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("EnvisoRenewTokenResponseNew").append(')')
    }

    override fun fromJson(reader: JsonReader): EnvisoRenewTokenResponseNew {
        var token1: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means token was present, even if its value was null. Without the key, the
        // mask stays -1 and the else branch runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            EnvisoRenewTokenResponseNew(
                token = token1
            )
        } else {
            // Looked up once and cached in constructorRef. Its parameters are the field, the mask
            // Int and the marker type.
            val localConstructor: Constructor<EnvisoRenewTokenResponseNew> = constructorRef ?:
                    EnvisoRenewTokenResponseNew::class.java.getDeclaredConstructor(
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // With bit 0 set, the constructor applies the default null, so an absent key yields
            // token null on this path too.
            localConstructor.newInstance(
                token1,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EnvisoRenewTokenResponseNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
