/*
 * Converts PriceGroupNew to and from a JSON object with Moshi. fromJson reads the keys in any
 * order into locals and records in a bit mask which of the eight keys it saw. If every key was
 * present it calls the primary constructor; otherwise it calls the default-arguments constructor,
 * which it finds by reflection and then caches. toJson always writes all eight keys in one fixed
 * order. The three element adapters are built once per adapter instance and shared by every field
 * of their type.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceGroupNewJsonAdapter(moshi: Moshi) : JsonAdapter<PriceGroupNew>() {
    /**
     * The positions in this list are the case numbers that selectName returns in fromJson.
     * Reordering it means renumbering both the cases and the mask bits. The first key is the
     * literal "$type".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("${'$'}type", "id", "name", "type",
            "genLoyaltyProfileCheck", "genLoyaltyProfile", "genLoyaltyActive", "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "${'$'}type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "genLoyaltyProfileCheck")

    @Volatile
    private var constructorRef: Constructor<PriceGroupNew>? = null

    override fun fromJson(reader: JsonReader): PriceGroupNew {
        var jsonType: String? = null
        var id: String? = null
        var name: String? = null
        // These placeholder values reach the object only when their key was present. For an absent
        // key the bit stays set and the constructor substitutes the declared default.
        var type: Int = 0
        var genLoyaltyProfileCheck: Boolean = false
        var genLoyaltyProfile: String? = null
        var genLoyaltyActive: Boolean = false
        var code: String? = null
        // Each cleared bit marks a field that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed in place of
                    // any declared default.
                    jsonType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // If the adapter yields null for this primitive field, a JsonDataException
                    // naming the field and reader path is thrown instead of keeping the
                    // placeholder.
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    genLoyaltyProfileCheck = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genLoyaltyProfileCheck", "genLoyaltyProfileCheck", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    genLoyaltyProfile = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    genLoyaltyActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genLoyaltyActive", "genLoyaltyActive", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value unread, so the value is skipped
                    // too to keep the reader positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all eight keys read, bits 0 to 7 are cleared from -1, giving 0xFFFFFF00, which is
        // -256. For example, if only code is missing, bit 0x80 stays set, mask0 is -128, and
        // control falls through to the reflective path.
        if (mask0 == -256) {
            return PriceGroupNew(
                    jsonType,
                    id,
                    name,
                    type,
                    genLoyaltyProfileCheck,
                    genLoyaltyProfile,
                    genLoyaltyActive,
                    code
            )
        }

        // Some fields are missing: use the synthetic constructor so their default values apply.
        val localConstructor: Constructor<PriceGroupNew> = this.constructorRef
                ?: PriceGroupNew::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing mask tells the constructor which parameters take their default, and the
        // final null fills the marker parameter.
        return localConstructor.newInstance(
                jsonType,
                id,
                name,
                type,
                genLoyaltyProfileCheck,
                genLoyaltyProfile,
                genLoyaltyActive,
                code,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: PriceGroupNew?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null; how a null is emitted depends on the
        // writer's settings.
        writer.beginObject()
        writer.name("${'$'}type")
        nullableStringAdapter.toJson(writer, value.`$type`)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("genLoyaltyProfileCheck")
        booleanAdapter.toJson(writer, value.genLoyaltyProfileCheck)
        writer.name("genLoyaltyProfile")
        nullableStringAdapter.toJson(writer, value.genLoyaltyProfile)
        writer.name("genLoyaltyActive")
        booleanAdapter.toJson(writer, value.genLoyaltyActive)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    /**
     * The capacity of 35 is the exact length of the 21 + 13 + 1 characters appended below.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PriceGroupNew").append(')')
    }
}
