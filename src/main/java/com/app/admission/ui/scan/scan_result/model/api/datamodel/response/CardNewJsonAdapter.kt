/*
 * Converts between JSON objects and CardNew with Moshi, handing each field to a per-type adapter
 * built once from the supplied Moshi instance. fromJson accepts the keys in any order and records
 * in an int bit mask which of the eight keys appeared. It then builds CardNew either through its
 * normal constructor or, when any key was missing, through the Kotlin defaults constructor found
 * by reflection and cached in constructorRef. toJson writes the same eight keys in a fixed order.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardNew>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson must stay in this order; the JSON key "cardNumber" feeds cardNum and
     * "peripheralString" feeds peripheral.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("${'$'}type", "id", "cardNumber",
        "number", "blocked", "personCards", "peripheralString", "guests")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "\$type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isBlocked")

    private val listOfPersonCardNewAdapter: JsonAdapter<List<PersonCardNew>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PersonCardNew::class.java),
        emptySet(), "personCard")

    private val nullablePeripheralNewAdapter: JsonAdapter<PeripheralNew?> =
        moshi.adapter(PeripheralNew::class.java, emptySet(), "peripheral")

    private val nullableListOfGuestDetailsNewAdapter: JsonAdapter<List<GuestDetailsNew>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GuestDetailsNew::class.java),
        emptySet(), "guests")

    @Volatile
    private var constructorRef: Constructor<CardNew>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CardNew)"

    override fun fromJson(reader: JsonReader): CardNew {
        // Starts with every bit set, and each key read clears its own bit (1 for $type up to 128
        // for guests), so a bit that stays set marks a parameter that should take its default.
        var i = -1
        var id: String? = null
        var cardNum: String? = null
        var number: String? = null
        var isBlocked: Boolean = false
        var personCard: List<PersonCardNew>? = null
        var peripheral: PeripheralNew? = null
        var guests: List<GuestDetailsNew>? = null

        var type: String? = reader.run {
            beginObject()
            var localType: String? = null
            while (hasNext()) {
                when(selectName(options)) {
                    0 -> {
                        localType = nullableStringAdapter.fromJson(reader)
                        i = i and (1.inv())
                    }

                    1 -> {
                        id = nullableStringAdapter.fromJson(reader)
                        i = i and (2.inv())
                    }

                    2 -> {
                        cardNum = nullableStringAdapter.fromJson(reader)
                        i = i and (4.inv())
                    }

                    3 -> {
                        number = nullableStringAdapter.fromJson(reader)
                        i = i and (8.inv())
                    }

                    4 -> {
                        // An explicit JSON null for blocked or personCards throws instead of being
                        // stored, while the other six fields accept null.
                        isBlocked = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isBlocked", "blocked", reader)
                        i = i and (16.inv())
                    }

                    5 -> {
                        personCard = listOfPersonCardNewAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("personCard", "personCards", reader)
                        i = i and (32.inv())
                    }

                    6 -> {
                        peripheral = nullablePeripheralNewAdapter.fromJson(reader)
                        i = i and (64.inv())
                    }

                    7 -> {
                        guests = nullableListOfGuestDetailsNewAdapter.fromJson(reader)
                        i = i and (128.inv())
                    }

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            localType
        }

        // With all eight low bits cleared, i equals -256. Example: if only guests is missing, i
        // ends as -128 with bit 128 still set, and the reflective branch supplies the default for
        // guests. The cast of personCard holds here because its bit is cleared only after a
        // non-null read.
        return if (i == -256) {
            // All parameters with defaults are set, invoke the constructor directly
            CardNew(
                `$type` = type,
                id = id,
                cardNum = cardNum,
                number = number,
                isBlocked = isBlocked ,
                personCard = personCard as List<PersonCardNew>,
                peripheral = peripheral,
                guests = guests
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor for the calculated mask
            val localConstructor: Constructor<CardNew> = this.constructorRef
                ?: CardNew::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    MutableList::class.java, PeripheralNew::class.java, MutableList::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask goes in the int slot after the eight values, and the trailing null fills
            // the DefaultConstructorMarker slot; a missing personCards arrives as null with bit 32
            // still set.
            localConstructor.newInstance(type, id, cardNum, number, isBlocked, personCard,
                peripheral, guests, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                        "values.")
        }

        writer.apply {
            beginObject()
            name("\$type")
            // The key names written here match the entries in options, so fromJson can read back
            // what toJson writes.
            nullableStringAdapter.toJson(writer, value_.`$type`)

            name("id")
            nullableStringAdapter.toJson(writer, value_.id)

            name("cardNumber")
            nullableStringAdapter.toJson(writer, value_.cardNum)

            name("number")
            nullableStringAdapter.toJson(writer, value_.number)

            name("blocked")
            booleanAdapter.toJson(writer, value_.isBlocked)

            name("personCards")
            listOfPersonCardNewAdapter.toJson(writer, value_.personCard)

            name("peripheralString")
            nullablePeripheralNewAdapter.toJson(writer, value_.peripheral)

            name("guests")
            nullableListOfGuestDetailsNewAdapter.toJson(writer, value_.guests)
            endObject()
        }
    }
}
