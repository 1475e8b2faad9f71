/*
 * Reads and writes Settings as a JSON object of eight keys. fromJson sends each known key, by its
 * index in options, to one of four delegate adapters and clears that key's bit in mask0. If every
 * key arrived, it calls the primary constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor, found by reflection once and then cached, so missing keys keep the defaults
 * declared in Settings. toJson writes the eight keys in the same order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Settings>() {
    /**
     * Cached defaults constructor, which stays null until the first decode that lacks a key.
     */
    @Volatile
    private var constructorRef: Constructor<Settings>? = null

    /**
     * The position of each name is the index that selectName returns and that the when branches
     * match, so any change here must be made there too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "\$type",
        "subcategories",
        "subscribeMailingList",
        "priceGroups",
        "personLLVInfos",
        "personLLVTransferHistories",
        "personLLVCurrentLessonGroups",
        "personChildCareInfo"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "\$type")

    /**
     * All five list properties share this adapter; each element decodes through Moshi's object
     * adapter to a map, list, string, Double, boolean or null.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(), "subcategories")

    /**
     * Asking for the boxed Boolean type lets a JSON null decode to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "subscribeMailingList")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
        emptySet(), "personChildCareInfo")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Settings").append(')')
    }

    override fun fromJson(reader: JsonReader): Settings {
        reader.beginObject()
        var type: String? = null
        var subcategories: List<Any>? = null
        var subscribeMailingList: Boolean? = null
        var priceGroups: List<Any>? = null
        var personLLVInfos: List<Any>? = null
        var personLLVTransferHistories: List<Any>? = null
        var personLLVCurrentLessonGroups: List<Any>? = null
        var personChildCareInfo: Any? = null
        // A set bit marks a property that was absent and takes its default value
        var mask0 = -1
        while (reader.hasNext()) {
            // An unknown key gives -1, and the key is skipped with its value, so extra fields are
            // ignored rather than rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default rather than restoring it.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // A JSON null for a list key throws a JsonDataException that names the key and
                    // path, because the list properties are non-null.
                    subcategories = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subcategories", "subcategories", reader
                    )
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    subscribeMailingList = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    priceGroups = listOfAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("priceGroups", "priceGroups", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    personLLVInfos = listOfAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personLLVInfos", "personLLVInfos", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    personLLVTransferHistories = listOfAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personLLVTransferHistories",
                            "personLLVTransferHistories", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    personLLVCurrentLessonGroups = listOfAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personLLVCurrentLessonGroups",
                            "personLLVCurrentLessonGroups", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    personChildCareInfo = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        // Clearing all eight bits leaves 0xffffff00, which means every key was present; if only
        // $type and subcategories arrived, mask0 is 0xfffffffc and the else branch runs with six
        // default bits still set.
        if (mask0 == 0xffffff00.toInt()) {
            // Each list local is non-null here, because its key was seen and a null value would
            // already have thrown, so the casts hold.
            return Settings(
                type,
                subcategories as List<Any>,
                subscribeMailingList,
                priceGroups as List<Any>,
                personLLVInfos as List<Any>,
                personLLVTransferHistories as List<Any>,
                personLLVCurrentLessonGroups as List<Any>,
                personChildCareInfo
            )
        } else {
            // Synthetic defaults constructor fills in the properties that were absent
            if (localConstructor == null) {
                // Must match the defaults constructor's signature: the eight property types, then
                // the Int bitmask, then the marker; any change to the properties of Settings must
                // be repeated here.
                localConstructor = Settings::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Set bits make the constructor use the declared defaults, so the null placeholders
            // for missing lists are discarded; the final null fills the marker parameter.
            return localConstructor.newInstance(
                type,
                subcategories,
                subscribeMailingList,
                priceGroups,
                personLLVInfos,
                personLLVTransferHistories,
                personLLVCurrentLessonGroups,
                personChildCareInfo,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Settings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight keys are written; a null value is either written as null or dropped, depending
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value_.`$type`)

        writer.name("subcategories")
        listOfAnyAdapter.toJson(writer, value_.subcategories)

        writer.name("subscribeMailingList")
        nullableBooleanAdapter.toJson(writer, value_.subscribeMailingList)

        writer.name("priceGroups")
        listOfAnyAdapter.toJson(writer, value_.priceGroups)

        writer.name("personLLVInfos")
        listOfAnyAdapter.toJson(writer, value_.personLLVInfos)

        writer.name("personLLVTransferHistories")
        listOfAnyAdapter.toJson(writer, value_.personLLVTransferHistories)

        writer.name("personLLVCurrentLessonGroups")
        listOfAnyAdapter.toJson(writer, value_.personLLVCurrentLessonGroups)

        writer.name("personChildCareInfo")
        nullableAnyAdapter.toJson(writer, value_.personChildCareInfo)

        writer.endObject()
    }
}
