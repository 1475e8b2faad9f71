/*
 * Converts between JSON and GetFullCardResponseNew with Moshi, mapping the personCards key to the
 * cards property through an adapter for List<PersonCardNew>. fromJson rejects an explicit null
 * list. When personCards is present it uses the primary constructor; otherwise it calls the cached
 * reflective default-argument constructor, so cards becomes the declared empty list.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.PersonCardNew
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetFullCardResponseNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetFullCardResponseNew>() {
    private val options: JsonReader.Options = JsonReader.Options.of("personCards")

    private val listOfPersonCardNewAdapter: JsonAdapter<List<PersonCardNew>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PersonCardNew::class.java),
        emptySet(), "cards")

    @Volatile
    private var constructorRef: Constructor<GetFullCardResponseNew>? = null

    /**
     * 44 is 21 prefix characters, 22 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetFullCardResponseNew").append(')')
    }

    override fun fromJson(reader: JsonReader): GetFullCardResponseNew {
        var cards: List<PersonCardNew>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike a missing key, a null value throws, and the error names both the
                    // property cards and the JSON key personCards.
                    cards = listOfPersonCardNewAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cards", "personCards", reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // The bit is cleared only after a non-null list was read, so the cast cannot meet null on
        // this branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            GetFullCardResponseNew(
                cards = cards as List<PersonCardNew>
            )
        } else {
            val localConstructor: Constructor<GetFullCardResponseNew> =
                this.constructorRef ?:
                GetFullCardResponseNew::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // A mask0 of -1 tells the constructor to ignore the null passed for cards and build
            // its default list instead.
            localConstructor.newInstance(cards, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetFullCardResponseNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personCards")
        listOfPersonCardNewAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }
}
