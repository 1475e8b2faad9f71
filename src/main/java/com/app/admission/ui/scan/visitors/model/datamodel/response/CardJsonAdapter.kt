/*
 * Converts Card objects to and from JSON with Moshi, handing person cards, the peripheral and
 * guests to nested adapters from the same Moshi instance. fromJson matches each key to an option
 * index, reads the value with the matching adapter and rejects null for blocked and personCards.
 * It also clears one bit per key seen, and the resulting mask chooses between the direct
 * constructor and a cached reflective defaults constructor. toJson writes all eight keys in a
 * fixed order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    /**
     * Index order must match the when branches in fromJson. The keys cardNumber, blocked,
     * personCards and peripheralString differ from their Card property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("\$type",
            "id", "cardNumber", "number", "blocked", "personCards", "peripheralString",
            "guests")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "\$type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isBlocked")

    private val listOfPersonCardAdapter: JsonAdapter<List<PersonCard>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PersonCard::class.java),
                    emptySet(), "personCard")

    /**
     * The key peripheralString is decoded by this Peripheral adapter, so its value must take the
     * form that adapter accepts.
     */
    private val nullablePeripheralAdapter: JsonAdapter<Peripheral?> = moshi.adapter(Peripheral::class.java,
            emptySet(), "peripheral")

    private val nullableListOfGuestDetailsAdapter: JsonAdapter<List<GuestDetails>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GuestDetails::class.java),
                    emptySet(), "guests")

    @Volatile
    private var constructorRef: Constructor<Card>? = null
    override fun toString(): String {
        return buildString(26) {
            append("GeneratedJsonAdapter(")
            append("Card")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Card {
        var `$type`: String? = null
        var id: String? = null
        var cardNum: String? = null
        var number: String? = null
        // This starts as false rather than null because the defaults constructor takes a primitive
        // boolean. When the key is absent, the still-set mask bit makes Card use its own default
        // anyway.
        var isBlocked: Boolean? = false
        // This stays null when the key is absent. The set mask bit makes the constructor use the
        // default empty list instead.
        var personCard: List<PersonCard>? = null
        var peripheral: Peripheral? = null
        var guests: List<GuestDetails>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    `$type` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    cardNum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    isBlocked = booleanAdapter.fromJson(reader)
                    // blocked and personCards are non-null in Card, so an explicit JSON null for
                    // either fails with a JsonDataException naming both the property and the key.
                    if (isBlocked == null) {
                        throw Util.unexpectedNull("isBlocked", "blocked", reader)
                    }
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    personCard = listOfPersonCardAdapter.fromJson(reader)
                    if (personCard == null) {
                        throw Util.unexpectedNull("personCard", "personCards", reader)
                    }
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    peripheral = nullablePeripheralAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    guests = nullableListOfGuestDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits were cleared, so both non-null assertions below
        // hold. Example: with only cardNumber and blocked present, the mask is 0xffffffeb; bits 1,
        // 2, 8, 32, 64 and 128 stay set, so those six parameters take defaults.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters specified: Use the constructor directly.
            return Card(
                    `$type`,
                    id,
                    cardNum,
                    number,
                    isBlocked!!,
                    personCard as List<PersonCard>,
                    peripheral,
                    guests
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Card> = this.constructorRef ?: Card::class.java
                    .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            List::class.java,
                            Peripheral::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The cache lets later partial reads skip the reflective lookup.
                        this.constructorRef = it
                    }
            // Argument order must match the parameter types passed to getDeclaredConstructor,
            // ending with the mask and a null marker.
            return localConstructor.newInstance(
                    `$type`,
                    id,
                    cardNum,
                    number,
                    isBlocked,
                    personCard,
                    peripheral,
                    guests,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Card?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are always named, including null ones. The writer's serializeNulls
        // setting decides whether those null ones are emitted.
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value.`$type`)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("cardNumber")
        nullableStringAdapter.toJson(writer, value.cardNum)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("blocked")
        booleanAdapter.toJson(writer, value.isBlocked)
        writer.name("personCards")
        listOfPersonCardAdapter.toJson(writer, value.personCard)
        writer.name("peripheralString")
        nullablePeripheralAdapter.toJson(writer, value.peripheral)
        writer.name("guests")
        nullableListOfGuestDetailsAdapter.toJson(writer, value.guests)
        writer.endObject()
    }
}
