/*
 * Converts EnvisoZone to and from a JSON object with the keys id, name and isSelected. fromJson
 * skips unknown keys, reads the two strings through one nullable adapter and the flag through a
 * Boolean adapter, and tracks in mask0 which keys appeared. If all three appeared it calls the
 * constructor directly. Otherwise it uses a cached reflective constructor, so missing fields take
 * the class defaults. toJson writes all three keys in a fixed order.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class EnvisoZoneJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnvisoZone>() {
    /**
     * The index order of these keys gives the case numbers 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "isSelected")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<EnvisoZone>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("EnvisoZone").append(')')
    }

    override fun fromJson(reader: JsonReader): EnvisoZone {  reader.beginObject()
        // Bits 0, 1 and 2 are cleared as id, name and isSelected are read.
        var mask0 = -1
        var id: String? = null
        var name: String? = null
        // Starts as false, the same as the class default, and is only ever assigned non-null
        // values, which the cast below relies on.
        var isSelected: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A null result is rejected with unexpectedNull, so isSelected never becomes
                    // null.
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isSelected", "isSelected", reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three keys arrived. For {"id":"a","name":"b"}, mask0 ends at
        // 0xfffffffc with bit 2 still set, so the reflective branch runs and isSelected takes its
        // default.
        return if (mask0 == 0xfffffff8.toInt()) {


            // All parameters with defaults are set, invoke the constructor directly
            EnvisoZone(
                    id,
                    name,
                    isSelected as Boolean

               )
        } else {
            // Stored in the volatile constructorRef after the first lookup. The Int mask tells it
            // which parameters fall back to defaults, and null fills the marker slot.
            val localConstructor = this.constructorRef ?:
                    EnvisoZone::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(  id,
                                           name,
                                           isSelected,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EnvisoZone?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)

        writer.endObject()
    }
}
