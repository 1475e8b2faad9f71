/*
 * Converts GetReaderResultNew to and from JSON with the keys "$type" and "readers", reading each
 * through a nullable adapter obtained from Moshi. fromJson collects values in locals and a
 * presence mask. It then builds the object directly when both keys appeared, or through Kotlin's
 * default-argument constructor, cached after the first lookup, when either is missing. toJson
 * writes both keys in fixed order.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetReaderResultNewJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetReaderResultNew>() {
    /**
     * Order matters: selectName returns 0 for "$type" and 1 for "readers", matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "\$type",
        "readers")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "\$type")

    private val nullableListOfReaderNewAdapter: JsonAdapter<List<ReaderNew>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReaderNew::class.java),
            emptySet(), "readers")

    @Volatile
    private var constructorRef: Constructor<GetReaderResultNew>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("GetReaderResultNew").append(')')
        }

    override fun fromJson(reader: JsonReader): GetReaderResultNew {
        var result0: String? = null
        var result1: List<ReaderNew>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // $type
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // readers
                    result1 = nullableListOfReaderNewAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are consumed together with their values, so the loop stays
                    // aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when both keys are seen, -1 and ~1 and ~2 gives -4, equal to 3.inv(); if only
        // "$type" appeared, the mask is -2, its bit 1 is still set, and readers takes its default.
        if (mask0 == 3.inv()) {
            return GetReaderResultNew(
                `$type` = result0,
                readers = result1
            )
        } else {
            val localConstructor: Constructor<GetReaderResultNew> = this.constructorRef ?:
                    GetReaderResultNew::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(result0, result1, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetReaderResultNew?) {
        // A null value is rejected here; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.name("readers")
        nullableListOfReaderNewAdapter.toJson(writer, value_.readers)
        writer.endObject()
    }
}
