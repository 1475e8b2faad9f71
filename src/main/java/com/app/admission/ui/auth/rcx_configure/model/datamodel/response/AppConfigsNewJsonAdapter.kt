/*
 * Converts AppConfigsNew to and from a JSON object with four nullable string keys. fromJson
 * records in a bit mask which keys appeared. When all four were present it calls the plain
 * constructor. Otherwise it calls a reflected defaults constructor that fills in the absent ones,
 * and it caches that constructor between calls. toJson writes every key, including null values.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppConfigsNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppConfigsNew>() {
    /**
     * Positions 0 to 3 here match both the when branches and the bit each branch clears in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "applicationId", "configuration",
            "applicationName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This is volatile so that a constructor found on one thread is visible to others. If two
     * threads race, both just look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AppConfigsNew>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("AppConfigsNew").append(')')
        }

    override fun fromJson(reader: JsonReader): AppConfigsNew {
        var id: String? = null
        var applicationId: String? = null
        var configuration: String? = null
        var applicationName: String? = null
        // The mask starts with every bit set, and reading key i clears bit i: id clears 0x1,
        // applicationId 0x2, and so on. For example, if only id and configuration are present, the
        // mask ends as 0xfffffffa.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here, and the key still counts as present in the
                    // mask.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    applicationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    configuration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    applicationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal only when all four low bits are cleared, meaning every key appeared, so no
        // defaults are needed.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AppConfigsNew(
                id = id,
                applicationId = applicationId,
                configuration = configuration,
                applicationName = applicationName
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: AppConfigsNew::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with their
            // defaults. The trailing null fills the marker parameter.
            return constructor.newInstance(id, applicationId, configuration, applicationName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppConfigsNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("applicationId")
        nullableStringAdapter.toJson(writer, value_.applicationId)
        writer.name("configuration")
        nullableStringAdapter.toJson(writer, value_.configuration)
        writer.name("applicationName")
        nullableStringAdapter.toJson(writer, value_.applicationName)
        writer.endObject()
    }
}
