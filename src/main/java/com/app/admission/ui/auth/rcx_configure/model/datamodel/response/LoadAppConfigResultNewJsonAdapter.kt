/*
 * Converts LoadAppConfigResultNew to and from JSON with Moshi. fromJson walks the object once and
 * hands the applicationConfigurations value to a list-of-AppConfigsNew adapter built from the same
 * Moshi instance. It skips every other key. A bit mask records whether that key appeared, which
 * decides between the plain constructor and a reflective default-argument constructor cached in
 * constructorRef. toJson writes the single key back through the same list adapter.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoadAppConfigResultNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoadAppConfigResultNew>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("applicationConfigurations")

    private val nullableListOfAppConfigsNewAdapter: JsonAdapter<List<AppConfigsNew>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AppConfigsNew::class.java),
                emptySet(), "applicationConfigurations")

    @Volatile
    private var constructorRef: Constructor<LoadAppConfigResultNew>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LoadAppConfigResultNew").append(')')
    }

    override fun fromJson(reader: JsonReader): LoadAppConfigResultNew {
        var applicationConfigurations: List<AppConfigsNew>? = null
        // Every bit starts set, meaning use the default; reading the key clears bit 0, so -1
        // becomes -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    applicationConfigurations = nullableListOfAppConfigsNewAdapter.fromJson(reader)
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
        // -2 means the key was present, even as JSON null, so the read value is passed directly; a
        // missing key leaves -1 and the class default of null applies.
        if (mask0 == -2) {
            return LoadAppConfigResultNew(
                    applicationConfigurations = applicationConfigurations
            )
        } else {
            val localConstructorRef = this.constructorRef
            // Looked up once and then stored; two threads racing here only repeat the lookup, and
            // the volatile field makes a stored constructor visible to other threads.
            val localConstructor: Constructor<LoadAppConfigResultNew> =
                    localConstructorRef ?: LoadAppConfigResultNew::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    applicationConfigurations,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoadAppConfigResultNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationConfigurations")
        nullableListOfAppConfigsNewAdapter.toJson(writer, value_.applicationConfigurations)
        writer.endObject()
    }
}
