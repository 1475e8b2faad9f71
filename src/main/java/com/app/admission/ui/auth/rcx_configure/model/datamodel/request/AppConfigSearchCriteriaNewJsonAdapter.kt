/*
 * Converts AppConfigSearchCriteriaNew to and from a JSON object with one key, ApplicationNames.
 * fromJson reads the object and records in a bit mask whether that key appeared. It then builds
 * the instance either through the plain constructor or through a cached reflective constructor
 * that applies Kotlin default arguments. toJson always writes the key back.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppConfigSearchCriteriaNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppConfigSearchCriteriaNew>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ApplicationNames")
    private val nullableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "applicationNames")

    @Volatile
    private var constructorRef: Constructor<AppConfigSearchCriteriaNew>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AppConfigSearchCriteriaNew").append(')')
    }

    override fun fromJson(reader: JsonReader): AppConfigSearchCriteriaNew {
        var applicationNames: MutableList<String>? = null
        // All bits start set. Bit 0 is cleared once ApplicationNames is read, even if its value is
        // JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    applicationNames = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means the key was present, so every parameter is known and the primary
        // constructor is called directly.
        if (mask0 == -2) {
            return AppConfigSearchCriteriaNew(
                applicationNames
            )
        }
        // If the key was absent, the mask stays -1 and bit 0 stays set, so the default-arguments
        // constructor fills applicationNames with its default of null. That constructor is looked
        // up once and kept in constructorRef.
        val localConstructor: Constructor<AppConfigSearchCriteriaNew> =
                this.constructorRef ?: AppConfigSearchCriteriaNew::class.java.getDeclaredConstructor(
                MutableList::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            applicationNames,mask0,null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppConfigSearchCriteriaNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when the list is null.
        writer.name("ApplicationNames")
        nullableListOfStringAdapter.toJson(writer, value_.applicationNames)
        writer.endObject()
    }
}
