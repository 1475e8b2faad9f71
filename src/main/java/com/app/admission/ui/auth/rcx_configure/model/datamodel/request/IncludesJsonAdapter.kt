/*
 * Converts Includes objects to and from JSON objects of seventeen boolean flags using Moshi.
 * fromJson reads each known key through one shared boolean adapter and turns a null result into an
 * error. It skips unknown keys and records in a bitmask which keys appeared. If every key appeared
 * it calls the Includes primary constructor; otherwise it passes the bitmask to the Kotlin
 * defaults constructor, so missing flags take the class's declared defaults. That constructor is
 * looked up by reflection once and cached in constructorRef, and toJson writes all seventeen flags
 * back under the same JSON names.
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
 * @see Includes
 */
internal class IncludesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Includes>() {
    /**
     * Index order here is the contract for fromJson: selectName returns the position of the
     * matched name, and that position picks both the when branch and the mask bit, so inserting or
     * reordering a name shifts every later branch and bit.
     */
    private val options: Options = Options.of(
        "includePersonDetails",
        "IncludeUserProfileImage",
        "Inactive",
        "Invalid",
        "Logs",
        "PersonCards",
        "Image",
        "PersonImage",
        "InvalidityReasons",
        "IncludeImage",
        "Person",
        "PersonBase",
        "PersonDetails",
        "PriceGroup",
        "IncludeGuestDetails",
        "ExpositionInfo",
        "AdmissionImage"
    )

    /**
     * One adapter serves all seventeen flags; after each read, the elvis throw in fromJson turns a
     * null result into an error that names both the Kotlin property and the JSON key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "includePersonDetail")

    @Volatile
    private var constructorRef: Constructor<Includes>? = null

    /**
     * Capacity 30 fits the result exactly: 21 characters of prefix, 8 of the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Includes").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Includes {
        // Each flag starts as false only so that every argument is non-null; when its key is
        // missing, the mask bit stays set and the defaults constructor uses the declared default
        // instead of this value.
        var includePersonDetail: Boolean? = false
        var includeProfileImage: Boolean? = false
        var inactive: Boolean? = false
        var invalid: Boolean? = false
        var log: Boolean? = false
        var personCards: Boolean? = false
        var image: Boolean? = false
        var personImage: Boolean? = false
        var invalidityReasons: Boolean? = false
        var includeImage: Boolean? = false
        var person: Boolean? = false
        var personBase: Boolean? = false
        var personDetails: Boolean? = false
        var priceGroup: Boolean? = false
        var includeGuestDetails: Boolean? = false
        var expositionInfo: Boolean? = false
        var admissionImage: Boolean? = false
        // Starts with all 32 bits set; each key read clears its own bit, so bit n still set at the
        // end means options entry n was absent, and a repeated key keeps the later value and
        // clears the same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value are both skipped so that the reader stays positioned
                    // at the next key.
                    reader.skipValue()
                }
                0 -> {
                    includePersonDetail = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "includePersonDetail",
                            "includePersonDetails",
                            reader
                        )
                    // Clears bit 0, since 1.inv() is all ones except bit 0; branch n clears the
                    // bit of value 2^n, up to 65536 for branch 16.
                    mask = mask and 1.inv()
                }
                1 -> {
                    includeProfileImage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "includeProfileImage",
                            "IncludeUserProfileImage",
                            reader
                        )
                    mask = mask and 2.inv()
                }
                2 -> {
                    inactive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inactive", "Inactive", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    invalid = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("invalid", "Invalid", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    log = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("log", "Logs", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    personCards = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personCards", "PersonCards", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    image = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "Image", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    personImage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personImage", "PersonImage", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    invalidityReasons = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "invalidityReasons",
                            "InvalidityReasons",
                            reader
                        )
                    mask = mask and 256.inv()
                }
                9 -> {
                    includeImage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("IncludeImage", "IncludeImage", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    person = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("person", "Person", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    personBase = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personBase", "PersonBase", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    personDetails = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personDetails", "PersonDetails", reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    priceGroup = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PriceGroup", "PriceGroup", reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    includeGuestDetails = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "includeGuestDetails",
                            "IncludeGuestDetails",
                            reader
                        )
                    mask = mask and 16384.inv()
                }
                15 -> {
                    expositionInfo = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expositionInfo", "ExpositionInfo", reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    admissionImage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "AdmissionImage",
                            "AdmissionImage",
                            reader
                        )
                    mask = mask and 65536.inv()
                }
            }
        }
        reader.endObject()
        // Clearing the 17 low bits of -1 leaves -2^17 = -131072, so this holds only when every key
        // was seen at least once; unknown keys do not affect it.
        if (mask == -131072) {
            // Every property was present, so the primary constructor can be called directly
            return Includes(
                includePersonDetail = includePersonDetail!!,
                includeProfileImage = includeProfileImage!!,
                inactive = inactive!!,
                invalid = invalid!!,
                log = log!!,
                personCards = personCards!!,
                image = image!!,
                personImage = personImage!!,
                invalidityReasons = invalidityReasons!!,
                IncludeImage = includeImage!!,
                person = person!!,
                personBase = personBase!!,
                personDetails = personDetails!!,
                PriceGroup = priceGroup!!,
                includeGuestDetails = includeGuestDetails!!,
                expositionInfo = expositionInfo!!,
                AdmissionImage = admissionImage!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes the mask and a default marker)
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: kotlin.run {
                // Builds the synthetic constructor's signature: 18 primitive boolean slots with
                // index 17 swapped for primitive int to carry the mask, then the marker class,
                // giving 19 parameters in all.
                val parameterTypes: Array<Class<*>> =
                    Array<Class<*>>(18) { Boolean::class.java }
                    .apply { set(17, Int::class.java) }
                    .plus(Util.DEFAULT_CONSTRUCTOR_MARKER!!)
                // getDeclaredConstructor fails if Includes gains or loses a property and this
                // signature is not updated to match, so the count must track the primary
                // constructor.
                Includes::class.java.getDeclaredConstructor(*parameterTypes)
                    .also { this.constructorRef = it }
            }
            // Arguments are the seventeen flags in constructor order, then the mask and a null
            // marker; bits above bit 16 stay set in the mask, but the synthetic constructor checks
            // only the bit of each of its seventeen parameters.
            return localConstructor.newInstance(
                includePersonDetail,
                includeProfileImage,
                inactive,
                invalid,
                log,
                personCards,
                image,
                personImage,
                invalidityReasons,
                includeImage,
                person,
                personBase,
                personDetails,
                priceGroup,
                includeGuestDetails,
                expositionInfo,
                admissionImage,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Includes?) {
        // A null object is refused; wrapping this adapter with nullSafe() writes a JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every flag is written unconditionally, in options order and under the exact names
        // fromJson matches, so output read back by fromJson sets all 17 bits' keys and takes the
        // direct-constructor path.
        writer.beginObject()
        writer.name("includePersonDetails")
        booleanAdapter.toJson(writer, value_.includePersonDetail)
        writer.name("IncludeUserProfileImage")
        booleanAdapter.toJson(writer, value_.includeProfileImage)
        writer.name("Inactive")
        booleanAdapter.toJson(writer, value_.inactive)
        writer.name("Invalid")
        booleanAdapter.toJson(writer, value_.invalid)
        writer.name("Logs")
        booleanAdapter.toJson(writer, value_.log)
        writer.name("PersonCards")
        booleanAdapter.toJson(writer, value_.personCards)
        writer.name("Image")
        booleanAdapter.toJson(writer, value_.image)
        writer.name("PersonImage")
        booleanAdapter.toJson(writer, value_.personImage)
        writer.name("InvalidityReasons")
        booleanAdapter.toJson(writer, value_.invalidityReasons)
        writer.name("IncludeImage")
        booleanAdapter.toJson(writer, value_.IncludeImage)
        writer.name("Person")
        booleanAdapter.toJson(writer, value_.person)
        writer.name("PersonBase")
        booleanAdapter.toJson(writer, value_.personBase)
        writer.name("PersonDetails")
        booleanAdapter.toJson(writer, value_.personDetails)
        writer.name("PriceGroup")
        booleanAdapter.toJson(writer, value_.PriceGroup)
        writer.name("IncludeGuestDetails")
        booleanAdapter.toJson(writer, value_.includeGuestDetails)
        writer.name("ExpositionInfo")
        booleanAdapter.toJson(writer, value_.expositionInfo)
        writer.name("AdmissionImage")
        booleanAdapter.toJson(writer, value_.AdmissionImage)
        writer.endObject()
    }
}
