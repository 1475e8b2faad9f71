/*
 * Converts GuestDetails values to and from JSON objects with Moshi, covering twelve keys. fromJson
 * reads the object once, stores each recognised value and clears one bit per key in an int mask.
 * If all twelve keys were seen, it calls the constructor directly. Otherwise it calls the
 * default-argument constructor, looked up by reflection and cached in constructorRef, which fills
 * the missing properties with null. A single String adapter serves the ten String fields, while
 * number and newsletter each have their own adapter. toJson writes all twelve keys back in the
 * same fixed order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GuestDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuestDetails>() {

    /**
     * Position n here is the index selectName returns and matches bit 1 shl n in the mask, so
     * inserting a key means renumbering both the branches and the bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("${'$'}type",
        "name",
        "firstName",
        "street1",
        "street2",
        "number",
        "box",
        "home",
        "country",
        "email",
        "newsletter",
        "zipCode")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "${'$'}type")
    /**
     * number is typed Any, so its value keeps whatever shape the Any adapter yields; with Moshi's
     * built-in handling a JSON 12 comes back as the Double 12.0 and "12a" stays a String.
     */
    private val nullableAnyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
        "number")
    /**
     * javaObjectType requests the boxed Boolean, matching the nullable newsletter parameter, so a
     * JSON null can be returned.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "newsletter")

    /**
     * Filled on the first read that lacks a key; a race only causes a second lookup of an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GuestDetails>? = null

    override fun toString(): String {
        // Capacity 34 is the exact length of "GeneratedJsonAdapter(GuestDetails)".
        return buildString(34) {
            append("GeneratedJsonAdapter")
            append('(')
            append("GuestDetails")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GuestDetails {
        reader.beginObject()
        // Bits 0x01 through 0x800 stand for indexes 0 to 11; a set bit marks a key not read.
        var mask0 = -1
        var type: String? = null
        var name: String? = null
        var firstName: String? = null
        var street1: String? = null
        var street2: String? = null
        var number: Any? = null
        var box: String? = null
        var home: String? = null
        var country: String? = null
        var email: String? = null
        var newsletter: Boolean? = null
        var zipCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are dropped with their values, so unrelated fields in
                    // the response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit; here that matches the absent case,
                    // since every default is null anyway.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    street1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    street2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    number = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    box = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    home = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // The Boolean adapter accepts only true, false or null, so a string such as
                    // "yes" fails the whole read.
                    newsletter = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Only a full set of keys leaves 0xfffff000; an object lacking just "zipCode" leaves
        // 0xfffff800, takes the reflective path, and bit 11 makes zipCode default.
        if (mask0 == 0xfffff000.toInt()) {
            return GuestDetails(
                `$type` = type,
                name = name,
                firstName = firstName,
                street1 = street1,
                street2 = street2,
                number = number,
                box = box,
                home = home,
                country = country,
                email = email,
                newsletter = newsletter,
                zipCode = zipCode
            )
        } else {
            val localConstructorRef = constructorRef
            // Types must follow the class parameters in declaration order, then the primitive int
            // mask and the marker type; changing a property's type in GuestDetails without
            // updating this list makes the lookup fail.
            val constructor: Constructor<GuestDetails> = localConstructorRef
                ?: GuestDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Any::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        constructorRef = it
                    }
            // Arguments follow declaration order; the mask goes in unchanged with its high bits
            // set, and the final null fills the marker slot.
            return constructor.newInstance(type, name, firstName, street1, street2, number, box, home,
                country, email, newsletter, zipCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GuestDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written on each call, and null values go out through the nullable adapters,
        // leaving the writer's null setting to decide whether they appear.
        writer.beginObject()
        writer.name("${'$'}type")
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("street1")
        nullableStringAdapter.toJson(writer, value_.street1)
        writer.name("street2")
        nullableStringAdapter.toJson(writer, value_.street2)
        writer.name("number")
        // The Any adapter picks its output by number's runtime type, so a Double read in as 12.0
        // is written back as 12.0, not 12.
        nullableAnyAdapter.toJson(writer, value_.number)
        writer.name("box")
        nullableStringAdapter.toJson(writer, value_.box)
        writer.name("home")
        nullableStringAdapter.toJson(writer, value_.home)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("newsletter")
        // A null newsletter is written as null rather than false.
        nullableBooleanAdapter.toJson(writer, value_.newsletter)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.endObject()
    }
}
