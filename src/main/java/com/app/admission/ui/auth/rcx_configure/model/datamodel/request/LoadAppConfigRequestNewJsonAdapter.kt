/*
 * Converts LoadAppConfigRequestNew to and from a JSON object with the keys context and
 * ApplicationConfigurationSearchCriteria, each handled by a nullable delegate adapter obtained
 * from Moshi. fromJson records in a two-bit mask which keys appeared. It calls the primary
 * constructor when both keys appeared, and otherwise calls the Kotlin defaults constructor,
 * located by reflection and cached in constructorRef. toJson writes both keys back.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see LoadAppConfigRequestNew
 */
internal class LoadAppConfigRequestNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoadAppConfigRequestNew>() {
    /**
     * Indexes 0 and 1 select the when branches and mask bits 0 and 1 in fromJson, so this order
     * must stay in step with them.
     */
    private val options: Options = Options.of("context", "ApplicationConfigurationSearchCriteria")

    private val nullableServiceContextRequestAdapter: JsonAdapter<ServiceContextRequest?> =
        moshi.adapter(ServiceContextRequest::class.java, emptySet(), "context")

    private val nullableAppConfigSearchCriteriaNewAdapter: JsonAdapter<AppConfigSearchCriteriaNew?> =
        moshi.adapter(
            AppConfigSearchCriteriaNew::class.java, emptySet(),
            "appConfigSearchCriteria"
        )

    @Volatile
    private var constructorRef: Constructor<LoadAppConfigRequestNew>? = null

    override fun toString(): String {
        // Capacity 45 fits exactly: 21 characters of prefix, 23 of the class name and 1 for the
        // closing parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("LoadAppConfigRequestNew").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LoadAppConfigRequestNew {
        var context: ServiceContextRequest? = null
        var appConfigSearchCriteria: AppConfigSearchCriteriaNew? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike IncludesJsonAdapter, a JSON null is accepted here and still clears
                    // the bit, so an explicit null reaches the constructor, while an absent key
                    // leaves the bit set and the declared default applies.
                    context = nullableServiceContextRequestAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    appConfigSearchCriteria =
                        nullableAppConfigSearchCriteriaNewAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4; a missing context leaves -3, missing criteria leaves
        // -2, and both missing leaves -1, and each of these takes the reflective path.
        if (mask == -4) {
            // Every property was present, so the primary constructor can be called directly
            return LoadAppConfigRequestNew(
                context = context,
                appConfigSearchCriteria = appConfigSearchCriteria
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes the mask and a default marker)
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: kotlin.run {
                // The signature must match the synthetic constructor exactly: both property types,
                // primitive int for the mask, then the marker class.
                LoadAppConfigRequestNew::class.java.getDeclaredConstructor(
                    ServiceContextRequest::class.java,
                    AppConfigSearchCriteriaNew::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which of the two values to replace with their defaults.
            return localConstructor.newInstance(
                context,
                appConfigSearchCriteria,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoadAppConfigRequestNew?) {
        // A null object is refused; for a null property, whether a JSON null is written or the key
        // is dropped depends on the writer's serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        nullableServiceContextRequestAdapter.toJson(writer, value_.context)
        writer.name("ApplicationConfigurationSearchCriteria")
        nullableAppConfigSearchCriteriaNewAdapter.toJson(writer, value_.appConfigSearchCriteria)
        writer.endObject()
    }
}
