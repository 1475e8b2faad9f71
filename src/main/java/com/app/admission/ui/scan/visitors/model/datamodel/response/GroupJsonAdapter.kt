/*
 * Converts Group values to and from JSON objects with Moshi, mapping the keys "$type", "id",
 * "shortName" and "description" onto Group's four constructor parameters. fromJson reads the
 * object once, stores each recognised value and clears that field's bit in an int mask. It then
 * builds the result with the plain constructor if all four keys were seen. Otherwise it uses
 * Kotlin's default-argument constructor, found by reflection and cached in constructorRef, so
 * missing keys keep their declared defaults. toJson writes the four keys in a fixed order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Group>() {

    /**
     * Key order fixes the index that selectName returns, so each position here must match its
     * branch and bit in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("${'$'}type",
        "id",
        "shortName",
        "description")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "${'$'}type")
    private val nullableAnyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
        "shortName")

    /**
     * Looked up on the first read that lacks a key, then reused; two threads may both look it up,
     * and either result behaves the same.
     */
    @Volatile
    private var constructorRef: Constructor<Group>? = null

    override fun toString(): String {
        // Capacity 27 is the exact length of "GeneratedJsonAdapter(Group)".
        return buildString(27) {
            append("GeneratedJsonAdapter")
            append('(')
            append("Group")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Group {
        reader.beginObject()
        // All bits start set; a bit still set after the loop means that key was never read and its
        // parameter takes the default.
        var mask0 = -1
        var type: String? = null
        var id: String? = null
        var shortName: Any? = null
        var description: Any? = null
        while (reader.hasNext()) {
            // selectName gives -1 for keys not in options, and those keys are skipped together
            // with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches Group while an absent key gets the default; a repeated key
                    // overwrites the earlier value.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    shortName = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    description = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff0 only when all four low bits are cleared; an object holding
        // just "id" leaves 0xfffffffd and takes the reflective path.
        if (mask0 == 0xfffffff0.toInt()) {
            return Group(
                `$type` = type,
                id = id,
                shortName = shortName,
                description = description
            )
        } else {
            val localConstructorRef = constructorRef
            // Parameter types must match Group's constructor in order, followed by the int mask
            // and the marker type that the default-argument constructor takes.
            val constructor: Constructor<Group> = localConstructorRef
                ?: Group::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        constructorRef = it
                    }
            // The trailing null fills the marker slot.
            return constructor.newInstance(type, id, shortName, description, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Group?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties still go through the nullable adapters, and the writer's own null
        // setting decides whether those keys appear.
        writer.beginObject()
        writer.name("${'$'}type")
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("shortName")
        nullableAnyAdapter.toJson(writer, value_.shortName)
        writer.name("description")
        nullableAnyAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
