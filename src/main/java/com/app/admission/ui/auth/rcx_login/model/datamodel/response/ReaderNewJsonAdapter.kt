/*
 * Converts a ReaderNew to and from a JSON object with eight keys, using adapters obtained once
 * from the Moshi instance passed in. fromJson reads the keys in any order and records in a bit
 * mask which of them appeared. When all eight were present it calls the plain constructor;
 * otherwise it calls a reflected constructor that takes defaults. toJson writes the same eight
 * keys in a fixed order. The cached constructor reference is the only state kept between calls.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReaderNewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReaderNew>() {
    /**
     * The position of a name in this list is what selectName returns and also the bit number
     * cleared in mask0, so reordering the names changes both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("\u0024type", "id",
        "shortName", "description", "number", "address", "accessWithoutSubscription",
        "isSelected")

    /**
     * One adapter serves all five nullable string keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "\$type")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "number")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "accessWithoutSubscription")

    /**
     * Non-null Boolean adapter for isSelected, so a JSON null for that key cannot be stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    /**
     * The defaults-taking constructor is found by reflection the first time a partial object is
     * read, then reused; volatile so a reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ReaderNew>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ReaderNew").append(')')
    }

    /**
     * If a key appears twice, the last value wins. A missing key leaves its local at its initial
     * value and its mask bit set.
     */
    override fun fromJson(reader: JsonReader): ReaderNew {
        var type: String? = null
        var id: String? = null
        var shortName: String? = null
        var description: String? = null
        var number: Int? = null
        var address: String? = null
        var accessWithoutSubscription: Boolean? = null
        // This is only a placeholder. If the key is absent, bit 7 stays set and the constructor's
        // own default replaces this value.
        var isSelected: Boolean? = false
        // A set bit marks a property absent from the JSON, so the constructor uses its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 0).inv())
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 1).inv())
                }
                2 -> {
                    shortName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 2).inv())
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 3).inv())
                }
                4 -> {
                    number = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 4).inv())
                }
                5 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 5).inv())
                }
                6 -> {
                    accessWithoutSubscription = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 6).inv())
                }
                7 -> {
                    // A JSON null here throws a JsonDataException naming isSelected.
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
                        "isSelected", reader)
                    mask0 = mask0 and ((1 shl 7).inv())
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so every key appeared. For example, JSON
        // lacking only "number" leaves mask0 = 0xffffff10 and falls to the else branch.
        if (mask0 == 0xffffff00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ReaderNew(
                `$type` = type ,
                id = id ,
                shortName = shortName ,
                description = description ,
                number = number ,
                address = address ,
                accessWithoutSubscription = accessWithoutSubscription ,
                isSelected = isSelected as Boolean,
            )
        } else {
            // Parameter types must match exactly: the eight property types, then the Int mask,
            // then the marker type.
            @Suppress("VARIABLE_TYPE_MISMATCH")
            val localConstructor = this.constructorRef ?:
            ReaderNew::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the constructor which arguments to swap for defaults. With bit 4 set,
            // for instance, the null number passed here is ignored.
            return localConstructor.newInstance(
                type,
                id,
                shortName,
                description,
                number,
                address,
                accessWithoutSubscription,
                isSelected,
                mask0,
                null
            )
        }
    }

    /**
     * Null input is rejected up front; wrapping this adapter with nullSafe() lets callers write a
     * null ReaderNew.
     */
    override fun toJson(writer: JsonWriter, value_: ReaderNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether a null actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("number")
        nullableIntAdapter.toJson(writer, value_.number)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("accessWithoutSubscription")
        nullableBooleanAdapter.toJson(writer, value_.accessWithoutSubscription)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
