/*
 * Converts PeripheralNew to and from JSON through Moshi's streaming reader and writer. fromJson
 * collects the four keys in any order and tracks which ones arrived in a bit mask. It then builds
 * the object directly, or, if some keys were absent, through a reflective defaults constructor
 * that is cached after first use. toJson writes all four keys in a fixed order.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PeripheralNewJsonAdapter(moshi: Moshi) : JsonAdapter<PeripheralNew>() {

    /**
     * selectName below returns indexes 0..3 in this order, so the when branches must keep the same
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "code", "description", "\$type")

    /**
     * One String? adapter serves all four fields because every property has that type.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id"
    )

    @Volatile
    private var constructorRef: Constructor<PeripheralNew>? = null

    /**
     * Каждое найденное поле сбрасывает свой бит в mask.
     * mask == -16 означает, что пришли все четыре поля; иначе отсутствующие
     * поля заполняются значениями по умолчанию через синтетический конструктор.
     */
    override fun fromJson(reader: JsonReader): PeripheralNew {
        reader.beginObject()

        var id: String? = null
        var code: String? = null
        var description: String? = null
        var type: String? = null
        // -1 has every bit set. For example, if description is missing, the result is -1 & ~1 & ~2
        // & ~8 = -12, which leaves bit 4 set.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask == -16) {
            PeripheralNew(
                id,
                code,
                description,
                type,
            )
        } else {
            // The trailing Int carries the mask, and the constructor applies defaults to the
            // arguments whose bits are set. The marker slot is passed as null.
            val localConstructor: Constructor<PeripheralNew> =
                this.constructorRef ?: PeripheralNew::class.java.getDeclaredConstructor(
                    *arrayOf(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                code,
                description,
                type,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PeripheralNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        // The backslash only stops Kotlin from treating $type as a string template, so the written
        // key is literally $type.
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("PeripheralNew").append(')')
        return sb.toString()
    }
}
