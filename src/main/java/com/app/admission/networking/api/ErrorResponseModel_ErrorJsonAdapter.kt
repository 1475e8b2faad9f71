/*
 * Reads and writes ErrorResponseModel.Error as a JSON object with keys "code", "message" and
 * "trace", using a nullable Int adapter and one nullable String adapter shared by both text
 * fields. fromJson clears one mask bit per key it reads and builds the object directly when all
 * three arrived. Otherwise it uses a cached reflective constructor so that the class's defaults
 * fill the missing fields. toJson writes all three keys in a fixed order.
 */
package com.app.admission.networking.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class ErrorResponseModel_ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponseModel.Error>() {
    /**
     * The positions here are the indexes selectName returns and the cases fromJson switches on, so
     * reordering the names must be matched there.
     */
    val options: JsonReader.Options = JsonReader.Options.of("code", "message", "trace")

    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "code")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ErrorResponseModel.Error>? = null
    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("ErrorResponseModel.Error").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ErrorResponseModel.Error {
        var code: Int? = null
        var message: String? = null
        var trace: String? = null
        // Bits 1, 2 and 4 stand for code, message and trace, and reading a key clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    trace = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader lands on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three bits were cleared. For example, a body with only code and message
        // leaves -1 and ~1 and ~2 = -4, so bit 4 stays set and trace takes its default through the
        // else branch.
        if (mask0 == -8) {
            return ErrorResponseModel.Error(
                code,
                message,
                trace
            )
        } else {
            val localConstructor: Constructor<ErrorResponseModel.Error> = this.constructorRef ?:
                    ErrorResponseModel.Error::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(code, message, trace, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponseModel.Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("trace")
        nullableStringAdapter.toJson(writer, value_.trace)
        writer.endObject()
    }
}
