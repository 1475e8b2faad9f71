/*
 * Converts VerificationCodeCriteriaNew to and from a JSON object with the keys "cardNumber" and
 * "code", both handled by one nullable String adapter. fromJson clears a mask bit for each key it
 * sees. It uses the direct constructor when both keys appear, and otherwise the reflected
 * default-arguments constructor cached in constructorRef.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerificationCodeCriteriaNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerificationCodeCriteriaNew>() {
    /**
     * Capacity 49 is 21 characters of prefix, 27 of class name, and the closing parenthesis.
     */
    public override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("VerificationCodeCriteriaNew")
            append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cardNumber")

    @Volatile
    private var constructorRef: Constructor<VerificationCodeCriteriaNew>?
            = null

    override fun fromJson(reader: JsonReader): VerificationCodeCriteriaNew {
        var cardNumber: String? = null
        var code: String? = null
        // Bit 0 stands for cardNumber and bit 1 for code; each starts set and is cleared once its
        // key is read, even when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":"1234"} leaves mask 0xFFFFFFFE rather than 0xFFFFFFFC, so the else
        // branch builds the object with cardNumber at its default of null.
        if (mask0 == 0xFFFFFFFC.toInt()) {

            return VerificationCodeCriteriaNew(
                cardNumber = cardNumber,
                code = code)
        } else {
            val localConstructor: Constructor<VerificationCodeCriteriaNew> =
                    this.constructorRef ?:
                    VerificationCodeCriteriaNew::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            // The bits still set in the mask pick which parameters take their defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(cardNumber, code, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VerificationCodeCriteriaNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        this.nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
