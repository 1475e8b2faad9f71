/*
 * Converts SubscriptionLog to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object's keys and matches each against the options list. It decodes the value with the
 * adapter for that property's type and clears one bit of a mask for each key seen. When all
 * fifteen keys were present it calls the primary constructor directly; otherwise it reflectively
 * calls the defaults-taking constructor, cached after its first lookup. toJson writes all fifteen
 * keys in the same order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionLogJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionLog>() {
    /**
     * selectName returns a key's position in this list, or -1 for any other key. This order
     * therefore fixes both the branch numbers in fromJson and which mask bit each property owns.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("${'$'}type",
        "id",
        "subscriptionId",
        "creationDate",
        "logType",
        "subType",
        "numberOfTurns",
        "remainingTurns",
        "remainingDays",
        "card",
        "personId",
        "person",
        "division",
        "personBase",
        "subscriptionName")

    /**
     * One adapter instance serves every String property, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "${'$'}type")

    /**
     * javaObjectType requests boxed Integer rather than primitive int, so the five Int properties
     * can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "logType")

    /**
     * Nested objects use whatever adapters the given Moshi instance supplies for these types,
     * fetched once when this adapter is built.
     */
    private val nullableCardAdapter: JsonAdapter<Card?> = moshi.adapter(Card::class.java,
        emptySet(), "card")

    private val nullableTodaysVisitorsResponsePersonAdapter:
            JsonAdapter<TodaysVisitorsResponsePerson?> =
        moshi.adapter(TodaysVisitorsResponsePerson::class.java, emptySet(), "person")

    private val nullableDivisionAdapter: JsonAdapter<Division?> = moshi.adapter(Division::class.java,
        emptySet(), "division")

    private val nullablePersonBaseAdapter: JsonAdapter<PersonBase?> =
        moshi.adapter(PersonBase::class.java, emptySet(), "personBase")

    @Volatile
    private var constructorRef: Constructor<SubscriptionLog>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SubscriptionLog"})"

    override fun fromJson(reader: JsonReader): SubscriptionLog {
        var type: String? = null
        var id: String? = null
        var subscriptionId: String? = null
        var creationDate: String? = null
        var logType: Int? = null
        var subType: Int? = null
        var numberOfTurns: Int? = null
        var remainingTurns: Int? = null
        var remainingDays: Int? = null
        var card: Card? = null
        var personId: String? = null
        var person: TodaysVisitorsResponsePerson? = null
        var division: Division? = null
        var personBase: PersonBase? = null
        var subscriptionName: String? = null
        // Starts with all 32 bits set. Each recognised key clears the bit at its options index, so
        // a bit still set afterwards means that property was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one; its bit is
                    // simply cleared again.
                    type = nullableStringAdapter.fromJson(reader)
                    // Bit 0 belongs to $type: 0xfffffffe is all ones except bit 0, so mask0 goes
                    // from -1 to -2 here.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    subscriptionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    creationDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    logType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    subType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    numberOfTurns = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    remainingTurns = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    remainingDays = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    card = nullableCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    personId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    person = nullableTodaysVisitorsResponsePersonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    division = nullableDivisionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    personBase = nullablePersonBaseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    subscriptionName = nullableStringAdapter.fromJson(reader)
                    // Bit 14 is the last property bit. Bits 15 to 31 are never cleared by any
                    // branch.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 has only bits 15 to 31 set, so equality means bits 0 to 14 were all cleared.
        // That happens when every key appeared, with null values counting as present, so no
        // defaults are needed.
        if (mask0 == 0xffff8000.toInt()) {
            return SubscriptionLog(
                `$type` = type,
                id = id,
                subscriptionId = subscriptionId,
                creationDate = creationDate,
                logType = logType,
                subType = subType,
                numberOfTurns = numberOfTurns,
                remainingTurns = remainingTurns,
                remainingDays = remainingDays,
                card = card,
                personId = personId,
                person = person,
                division = division,
                personBase = personBase,
                subscriptionName = subscriptionName
            )
        }
        // Reads the volatile field once into a local. Two threads racing here may each look up the
        // constructor and store it, which only repeats the reflection.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // These parameters must match the defaults-taking constructor Kotlin provides for
            // SubscriptionLog: the fifteen property types in declaration order, then an int mask,
            // then a DefaultConstructorMarker. If the class's properties change and this list does
            // not, getDeclaredConstructor throws NoSuchMethodException.
            constructorRef = SubscriptionLog::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Card::class.java, String::class.java,
                TodaysVisitorsResponsePerson::class.java, Division::class.java,
                PersonBase::class.java, String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // Each property whose bit is still set in mask0 takes its default of null, and the
        // trailing null fills the marker slot. Example: JSON holding only id leaves mask0 = -1 and
        // 0xfffffffd = -3, so every property except id falls back to its default.
        return constructorRef.newInstance(type,
            id,
            subscriptionId,
            creationDate,
            logType,
            subType,
            numberOfTurns,
            remainingTurns,
            remainingDays,
            card,
            personId,
            person,
            division,
            personBase,
            subscriptionName,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionLog?) {
        // Only a non-null SubscriptionLog can be written. A caller that may pass null must use
        // this adapter's nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, in the same key order as the options list. A null property is
        // handed to its adapter like any other value.
        writer.beginObject()
        writer.name("${'$'}type")
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("subscriptionId")
        nullableStringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("creationDate")
        nullableStringAdapter.toJson(writer, value_.creationDate)
        writer.name("logType")
        nullableIntAdapter.toJson(writer, value_.logType)
        writer.name("subType")
        nullableIntAdapter.toJson(writer, value_.subType)
        writer.name("numberOfTurns")
        nullableIntAdapter.toJson(writer, value_.numberOfTurns)
        writer.name("remainingTurns")
        nullableIntAdapter.toJson(writer, value_.remainingTurns)
        writer.name("remainingDays")
        nullableIntAdapter.toJson(writer, value_.remainingDays)
        writer.name("card")
        nullableCardAdapter.toJson(writer, value_.card)
        writer.name("personId")
        nullableStringAdapter.toJson(writer, value_.personId)
        writer.name("person")
        nullableTodaysVisitorsResponsePersonAdapter.toJson(writer, value_.person)
        writer.name("division")
        nullableDivisionAdapter.toJson(writer, value_.division)
        writer.name("personBase")
        nullablePersonBaseAdapter.toJson(writer, value_.personBase)
        writer.name("subscriptionName")
        nullableStringAdapter.toJson(writer, value_.subscriptionName)
        writer.endObject()
    }
}
