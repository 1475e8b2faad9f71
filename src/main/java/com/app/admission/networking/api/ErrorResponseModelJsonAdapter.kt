/*
 * Converts ErrorResponseModel to and from a JSON object whose only known key is "errors", handing
 * the list to a nested list adapter built from the Moshi instance. fromJson tracks in a bit mask
 * whether "errors" appeared. If it did, the model is built directly; otherwise it is built through
 * a reflectively found constructor that is cached in a shared field.
 */
package com.app.admission.networking.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class ErrorResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponseModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("errors")
    val nullableListOfNullableErrorAdapter: JsonAdapter<List<ErrorResponseModel.Error?>?> =
            moshi.adapter<List<ErrorResponseModel.Error?>?>(Types.newParameterizedType(List::class.java,
                    ErrorResponseModel.Error::class.java), emptySet(), "errors")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; threads making their
     * first call at the same moment may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorResponseModel>? = null
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ErrorResponseModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ErrorResponseModel {
        var errors: List<ErrorResponseModel.Error?>? = null
        // Every bit starts set, and a set bit marks a parameter that was not read, so a present
        // "errors" key leaves the mask at -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errors = nullableListOfNullableErrorAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return ErrorResponseModel(
                errors
            )
        } else {
            // Kotlin's synthetic constructor takes the values, the mask and a marker, and applies
            // the class's default to each parameter whose mask bit is still set; the first lookup
            // is stored and reused.
            val localConstructor: Constructor<ErrorResponseModel> = this.constructorRef ?:
                    ErrorResponseModel::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(errors, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponseModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        nullableListOfNullableErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
