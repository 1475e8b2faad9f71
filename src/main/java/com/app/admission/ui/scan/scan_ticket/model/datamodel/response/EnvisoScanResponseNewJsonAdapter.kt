/*
 * Converts between JSON objects and EnvisoScanResponseNew with Moshi, reading six known keys and
 * skipping any others. fromJson records which keys appeared in a bitmask. When all six were
 * present it calls the primary constructor; otherwise it calls Kotlin's default-argument
 * constructor through reflection, so absent properties take their declared defaults. toJson writes
 * the six keys in a fixed order. The reflective constructor is looked up on first need and cached
 * for later calls.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnvisoScanResponseNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnvisoScanResponseNew>() {
    /**
     * Key order here fixes the indexes selectName returns below, so index 0 is accessGranted and 5
     * is holderPictureKey; reordering the keys requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessGranted",
        "accessDeniedReason", "name", "productName", "holderName", "holderPictureKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "accessGranted")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "accessDeniedReason")

    /**
     * Cached on first use of the defaults path; concurrent first calls may each look it up, and
     * whichever is stored last is reused.
     */
    @Volatile
    private var constructorRef: Constructor<EnvisoScanResponseNew>? = null

    /**
     * Capacity 43 is the exact length: 21 characters of prefix, 21 of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EnvisoScanResponseNew").append(')')
    }

    override fun fromJson(reader: JsonReader): EnvisoScanResponseNew {
        var accessGranted: Boolean? = false
        var accessDeniedReason: String? = null
        var name: String? = null
        var productName: String? = null
        var holderName: String? = null
        var holderPictureKey: String? = null
        // Starts with every bit set; each key read clears its own bit (1, 2, 4, 8, 16, 32), so the
        // low bits still set mark properties that must take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means an unknown key; both its name and its value are consumed so
                    // the reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accessGranted = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for accessGranted fails the parse instead of falling
                    // back to the default.
                    if (accessGranted == null) {
                        throw Util.unexpectedNull("accessGranted", "accessGranted", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    accessDeniedReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    productName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    holderName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    holderPictureKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // All six bits cleared leaves 0xffffffc0. Example: only accessGranted and name present
        // gives 0xfffffffa, so bits 2, 8, 16 and 32 stay set and those four properties take their
        // defaults.
        return if (mask0 == 0xffffffc0.toInt()) {
            EnvisoScanResponseNew(
                accessGranted = accessGranted as Boolean,
                accessDeniedReason = accessDeniedReason,
                name = name,
                productName = productName,
                holderName = holderName,
                holderPictureKey = holderPictureKey
            )
        } else {
            // The signature is the six properties plus the Int mask and the marker type that
            // Kotlin's default-argument constructor takes; the trailing null passed below fills
            // the marker slot.
            val localConstructor: Constructor<EnvisoScanResponseNew> =
                this.constructorRef ?:
                EnvisoScanResponseNew::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(accessGranted, accessDeniedReason, name, productName,
                holderName, holderPictureKey, mask0, null)
        }
    }

    /**
     * Writes the keys in the same order as options; null properties are passed on to the string
     * adapter rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: EnvisoScanResponseNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessGranted")
        booleanAdapter.toJson(writer, value_.accessGranted)
        writer.name("accessDeniedReason")
        nullableStringAdapter.toJson(writer, value_.accessDeniedReason)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("productName")
        nullableStringAdapter.toJson(writer, value_.productName)
        writer.name("holderName")
        nullableStringAdapter.toJson(writer, value_.holderName)
        writer.name("holderPictureKey")
        nullableStringAdapter.toJson(writer, value_.holderPictureKey)
        writer.endObject()
    }
}
