/*
 * Converts PersonBase to and from a JSON object with five keys, handing each value to a Moshi
 * adapter fetched once in the constructor. fromJson accepts the keys in any order, skips unknown
 * ones and notes which keys were present in a bit mask. If every key was present it calls the
 * ordinary constructor; otherwise it calls Kotlin's reflective defaults constructor so that absent
 * fields keep their declared defaults. toJson writes all five keys in a fixed order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [PersonBase] 用の [JsonAdapter]
 */
class PersonBaseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonBase>() {

    /**
     * The indexes 0 to 4 that selectName returns follow this order, so it must match the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    "\$type",
    "id",
    "name",
    "address",
    "birthDate")

    /**
     * This one String adapter serves both "$type" and "id".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "\$type")
    private val nullableTodaysVisitorsResponseNameAdapter:
        JsonAdapter<TodaysVisitorsResponseName?> = moshi.adapter(TodaysVisitorsResponseName::class.java,
        emptySet(), "name")
    private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java,
    emptySet(), "address")
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "birthDate")

    @Volatile
    private var constructorRef: Constructor<PersonBase>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PersonBase").append(')') }

    override fun fromJson(reader: JsonReader): PersonBase {
        var type: String? = null
        var id: String? = null
        var name: TodaysVisitorsResponseName? = null
        var address: Address? = null
        var birthDate: Any? = null
        // All 32 bits start set, and each key read clears its own bit, from 0x01 for "$type" up to
        // 0x10 for "birthDate".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    name = nullableTodaysVisitorsResponseNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    birthDate = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole unknown value, nested objects included, so the
                    // loop stays aligned with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits were cleared, so every key was present. If only "id"
        // and "name" arrive, the mask is 0xfffffff9 and the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return PersonBase(
        `$type` = type,
    id = id,
    name = name,
    address = address,
    birthDate = birthDate
    )
        } else {
            // The synthetic constructor takes the five values, an int whose set bits select
            // default values, and a marker type. Lookup happens only when the cache is still
            // empty.
            val localConstructor: Constructor<PersonBase> = this.constructorRef ?:
            PersonBase::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                TodaysVisitorsResponseName::class.java, Address::class.java, Any::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For the mask 0xfffffff9, "$type", "address" and "birthDate" take their defaults,
            // while "id" and "name" take the values that were read.
            return localConstructor.newInstance(
    type,
    id,
    name,
    address,
    birthDate,
    mask0,
    null
    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PersonBase?) {
        // This adapter refuses null rather than writing a JSON null; a caller that needs null
        // values wraps it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableTodaysVisitorsResponseNameAdapter.toJson(writer, value_.name)
        writer.name("address")
        nullableAddressAdapter.toJson(writer, value_.address)
        writer.name("birthDate")
        nullableAnyAdapter.toJson(writer, value_.birthDate)
        writer.endObject()
    }
}
