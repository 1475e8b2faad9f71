/*
 * Converts between JSON and GetCardResultNew with Moshi, handling only the card key and skipping
 * any others. fromJson tracks whether card appeared in a one-bit mask. If it did, fromJson calls
 * the constructor directly; if not, it uses a cached reflective default-argument constructor so
 * card takes its default. toJson always writes the card name.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.CardNew
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCardResultNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCardResultNew>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card")

    private val nullableCardNewAdapter: JsonAdapter<CardNew?> = moshi.adapter(CardNew::class.java,
        emptySet(), "card")

    @Volatile
    private var constructorRef: Constructor<GetCardResultNew>? = null

    /**
     * 38 is 21 prefix characters, 16 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GetCardResultNew").append(')')
    }

    override fun fromJson(reader: JsonReader): GetCardResultNew {
        var card: CardNew? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is accepted here and still clears the bit, so the object is
                    // built with card set to null directly.
                    card = nullableCardNewAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 1 was cleared, so card was present; if the key was absent, mask0
        // stays -1 and the reflective path runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            GetCardResultNew(
                card = card
            )
        } else {
            val localConstructor: Constructor<GetCardResultNew> =
                this.constructorRef ?:
                GetCardResultNew::class.java.getDeclaredConstructor(CardNew::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(card, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCardResultNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card")
        nullableCardNewAdapter.toJson(writer, value_.card)
        writer.endObject()
    }
}
