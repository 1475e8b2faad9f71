/*
 * Converts DevaluateSubCriteriaNew to and from a JSON object keyed by its @Json names. fromJson
 * reads the keys in any order, keeps each value in a local and clears one bit of mask0 per key,
 * taking the order of options as the bit order. Strings and the nested Includes may be null, while
 * IncludeImage, Markdowns and IgnoreExclusionCalendar must not be. When all eight keys appear, the
 * primary constructor is used; otherwise a cached reflected defaults constructor fills the gaps.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DevaluateSubCriteriaNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DevaluateSubCriteriaNew>() {
    /**
     * selectName's index i chooses branch i and clears bit 1 shl i, so adding a key means updating
     * this list, the branches, the mask check and both constructor calls together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ScannedBarCode", "ReaderId",
        "subscriptionId", "IncludeImage", "EmployeeId", "Markdowns", "IgnoreExclusionCalendar",
        "Includes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cardNumber")

    /**
     * Boolean::class.java is the primitive boolean, so this one adapter serves both isImage and
     * holiday as non-null values.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isImage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "markdowns")

    private val nullableIncludesAdapter: JsonAdapter<DevaluateSubCriteriaNew.Includes?> =
        moshi.adapter(DevaluateSubCriteriaNew.Includes::class.java, emptySet(), "includeDetail")

    @Volatile
    private var constructorRef: Constructor<DevaluateSubCriteriaNew>? = null

    /**
     * Capacity 45 is the exact result length: 21 characters of prefix, 23 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DevaluateSubCriteriaNew").append(')') }

    override fun fromJson(reader: JsonReader): DevaluateSubCriteriaNew {
        var cardNumber: String? = null
        var readerId: String? = null
        var subId: String? = null
        // Starts as false, not null, because a missing key still passes this value to the
        // reflected constructor, whose primitive parameter cannot take null; the mask makes the
        // constructor ignore it.
        var isImage: Boolean? = false
        var empId: String? = null
        var markdowns: Int? = 0
        var holiday: Boolean? = false
        var includeDetail: DevaluateSubCriteriaNew.Includes? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    cardNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    readerId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    subId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // A JSON null for a non-null property stops parsing with an error that names
                    // both the property and its JSON key.
                    isImage = this.booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isImage", "IncludeImage", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    empId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    markdowns = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("markdowns", "Markdowns", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    holiday = this.booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("holiday", "IgnoreExclusionCalendar", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    includeDetail = this.nullableIncludesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 has bits 0 to 7 cleared, so every key was seen; an object lacking only Includes
        // leaves bit 7 set, mask0 is -128, and the reflective path runs.
        if (mask0 == -256) {
            return DevaluateSubCriteriaNew(
                cardNumber = cardNumber,
                readerId = readerId,
                subId = subId,
                isImage = isImage as Boolean,
                empId = empId,
                markdowns = markdowns as Int,
                holiday = holiday as Boolean, includeDetail = includeDetail
            )
        } else {
            // Some properties were absent; the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<DevaluateSubCriteriaNew> = this.constructorRef ?:
            DevaluateSubCriteriaNew::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Boolean::class.java, String::class.java, Int::class.java,
                Boolean::class.java, DevaluateSubCriteriaNew.Includes::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and a null marker;
            // parameters with a set bit receive their declared defaults, such as false, 0 or null,
            // instead of the placeholder values.
            return localConstructor.newInstance(
                cardNumber,
                readerId,
                subId,
                isImage,
                empId,
                markdowns,
                holiday,
                includeDetail,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DevaluateSubCriteriaNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null values go to the nullable adapters unchanged; whether a key with a null value stays
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ScannedBarCode")
        this.nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("ReaderId")
        this.nullableStringAdapter.toJson(writer, value_.readerId)
        writer.name("subscriptionId")
        this.nullableStringAdapter.toJson(writer, value_.subId)
        writer.name("IncludeImage")
        this.booleanAdapter.toJson(writer, value_.isImage)
        writer.name("EmployeeId")
        this.nullableStringAdapter.toJson(writer, value_.empId)
        writer.name("Markdowns")
        this.intAdapter.toJson(writer, value_.markdowns)
        writer.name("IgnoreExclusionCalendar")
        this.booleanAdapter.toJson(writer, value_.holiday)
        writer.name("Includes")
        this.nullableIncludesAdapter.toJson(writer, value_.includeDetail)
        writer.endObject()
    }
}
