/*
 * Maps PersonCardNew to and from JSON. The card and person values go to the adapters Moshi returns
 * for CardNew and PersonNew, while both id strings go through one String? adapter. Parsing uses
 * the same keyed loop and presence mask as the peripheral adapter, so a missing key falls back to
 * its null default through the synthetic constructor.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonCardNewJsonAdapter(moshi: Moshi) : JsonAdapter<PersonCardNew>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "card", "person", "personId")

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Nested objects are parsed by whatever adapter Moshi supplies for CardNew and PersonNew, so
     * their JSON format is defined there.
     */
    private val nullableCardNewAdapter =
        moshi.adapter<CardNew?>(
            CardNew::class.java,
            emptySet(),
            "card"
        )

    private val nullablePersonNewAdapter =
        moshi.adapter<PersonNew?>(
            PersonNew::class.java,
            emptySet(),
            "person"
        )

    @Volatile
    private var constructorRef: Constructor<PersonCardNew>? = null

    /**
     * Каждое найденное поле сбрасывает свой бит в mask.
     * mask == -16 означает, что пришли все четыре поля; иначе отсутствующие
     * поля заполняются значениями по умолчанию через синтетический конструктор.
     */
    override fun fromJson(reader: JsonReader): PersonCardNew {
        reader.beginObject()

        var id: String? = null
        var card: CardNew? = null
        var person: PersonNew? = null
        var personId: String? = null
        // Starts with all bits set. If only card arrives, mask = -1 & ~2 = -3, so bits 1, 4 and 8
        // stay set and id, person and personId take their defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    card = nullableCardNewAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    person = nullablePersonNewAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    personId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask == -16) {
            PersonCardNew(
                id,
                card,
                person,
                personId,
            )
        } else {
            // The four property types plus Int and the marker must match the synthetic constructor
            // exactly, or getDeclaredConstructor throws.
            val localConstructor: Constructor<PersonCardNew> =
                this.constructorRef ?: PersonCardNew::class.java.getDeclaredConstructor(
                    *arrayOf(
                        String::class.java,
                        CardNew::class.java,
                        PersonNew::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                ).also { this.constructorRef = it }
            // The mask goes second to last and null fills the marker slot. The constructor reads
            // the mask to decide which arguments to replace with defaults.
            localConstructor.newInstance(
                id,
                card,
                person,
                personId,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PersonCardNew?) {
        // A null PersonCardNew is refused here, so this adapter never writes JSON null for the
        // whole object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("card")
        nullableCardNewAdapter.toJson(writer, value_.card)
        writer.name("person")
        nullablePersonNewAdapter.toJson(writer, value_.person)
        writer.name("personId")
        nullableStringAdapter.toJson(writer, value_.personId)
        writer.endObject()
    }

    /**
     * The label is returned when the adapter itself is printed and does not affect the JSON
     * output.
     */
    override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("PersonCardNew").append(')')
        return sb.toString()
    }
}
