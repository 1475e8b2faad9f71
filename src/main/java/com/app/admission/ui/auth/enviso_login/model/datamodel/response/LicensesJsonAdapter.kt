/*
 * Converts Licenses to and from a JSON object whose Admin, Booking, Eloxx, Sales and Trade keys
 * each hold a list of nullable strings, with one shared list adapter for all five. fromJson
 * records in a bitmask which keys appeared. When all five are present it calls the primary
 * constructor, otherwise a cached reflective constructor that receives the mask.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class LicensesJsonAdapter(moshi: Moshi) : JsonAdapter<Licenses>() {
    /**
     * Index order must match the when branches in fromJson, from Admin as 0 to Trade as 4, and
     * names match only in this exact casing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "Admin", "Booking", "Eloxx", "Sales", "Trade")

    /**
     * One adapter serves all five fields, and the "admin" argument only names the property in
     * Moshi's error messages.
     */
    private val nullableListOfNullableStringAdapter:
            JsonAdapter<List<String?>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "admin")

    @Volatile
    private var constructorRef: Constructor<Licenses>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Licenses").append(')')
    }

    override fun fromJson(reader: JsonReader): Licenses {
        var admin: List<String?>? = null
        var booking: List<String?>? = null
        var eloxx: List<String?>? = null
        var sales: List<String?>? = null
        var trade: List<String?>? = null
        // Starts with every bit set, and each key read clears one low bit (Admin 1, Booking 2,
        // Eloxx 4, Sales 8, Trade 16), so a bit still set marks a missing key. An explicit JSON
        // null still clears its bit, and a repeated key keeps its last value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    admin = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and (0x00000001.inv())
                }
                1 -> {
                    booking = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and (0x00000002.inv())
                }
                2 -> {
                    eloxx = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and (0x00000004.inv())
                }
                3 -> {
                    sales = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and (0x00000008.inv())
                }
                4 -> {
                    trade = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and (0x00000010.inv())
                }
                -1 -> {
                    // selectName gives -1 for unknown keys, and both the name and the value are
                    // discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all five low bits are clear. For example, with only Admin and Sales
        // present the mask is 0xfffffff6, so Booking, Eloxx and Trade go through the reflective
        // constructor as missing.
        return if (mask == 0xffffffe0.toInt()) {
            Licenses(
                    admin = admin,
                    booking = booking,
                    eloxx = eloxx,
                    sales = sales,
                    trade = trade
            )
        } else {
            // Takes five lists, the mask as the Int and the marker type, and the trailing null
            // passed below fills the marker slot.
            val localConstructor: Constructor<Licenses>? = constructorRef ?: Licenses::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor!!.newInstance(
                    admin,
                    booking,
                    eloxx,
                    sales,
                    trade,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Licenses?) {
        // A null value is rejected here, and wrapping the adapter with nullSafe() is the way to
        // write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Admin")
        nullableListOfNullableStringAdapter.toJson(writer, value_.admin)
        writer.name("Booking")
        nullableListOfNullableStringAdapter.toJson(writer, value_.booking)
        writer.name("Eloxx")
        nullableListOfNullableStringAdapter.toJson(writer, value_.eloxx)
        writer.name("Sales")
        nullableListOfNullableStringAdapter.toJson(writer, value_.sales)
        writer.name("Trade")
        nullableListOfNullableStringAdapter.toJson(writer, value_.trade)
        writer.endObject()
    }
}
