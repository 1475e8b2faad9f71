/*
 * Reads and writes PersonCard as a JSON object with four keys, using Moshi adapters fetched once
 * in the constructor. fromJson takes the keys in any order, skips unknown ones and records the
 * keys it saw in a bit mask. If all four were seen it builds the object directly; otherwise it
 * uses the cached reflective defaults constructor. toJson always emits the four keys in the same
 * order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [PersonCard] 用の [JsonAdapter]
 */
class PersonCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonCard>() {

    /**
     * selectName returns 0 to 3 in this order, which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "card",
    "person",
    "personId")

    /**
     * Shared by both "id" and "personId", since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")
    private val nullableCardAdapter: JsonAdapter<Card?> = moshi.adapter(Card::class.java,
        emptySet(), "card")
    private val nullablePersonAdapter: JsonAdapter<Person?> = moshi.adapter(Person::class.java,
        emptySet(), "person")

    @Volatile
    private var constructorRef: Constructor<PersonCard>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PersonCard").append(')') }

    override fun fromJson(reader: JsonReader): PersonCard {
        var id: String? = null
        var card: Card? = null
        var person: Person? = null
        var personId: String? = null
        // Each key read clears one bit: 0x01 "id", 0x02 "card", 0x04 "person", 0x08 "personId".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    card = nullableCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    person = nullablePersonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    personId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared. If only "card" is present, the mask is
        // 0xfffffffd, and the defaults path runs.
        if (mask0 == 0xfffffff0.toInt()) {
            return PersonCard(
        id = id,
    card = card,
    person = person,
    personId = personId
    )
        } else {
            // The signature is the four property types plus an int mask and a marker type; it is
            // resolved once and stored for later decodes.
            val localConstructor: Constructor<PersonCard> = this.constructorRef ?:
            PersonCard::class.java.getDeclaredConstructor(String::class.java,
                Card::class.java, Person::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask make the matching parameters take their defaults, so with
            // 0xfffffffd only "card" keeps its read value.
            return localConstructor.newInstance(
    id,
    card,
    person,
    personId,
    mask0,
    null
    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PersonCard?) {
        // Null input throws; writing null values needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null property is passed on to its adapter, so how it appears in the output depends on
        // the writer's settings.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("card")
        nullableCardAdapter.toJson(writer, value_.card)
        writer.name("person")
        nullablePersonAdapter.toJson(writer, value_.person)
        writer.name("personId")
        nullableStringAdapter.toJson(writer, value_.personId)
        writer.endObject()
    }
}
