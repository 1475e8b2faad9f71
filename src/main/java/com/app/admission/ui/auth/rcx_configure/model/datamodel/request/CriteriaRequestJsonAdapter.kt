/*
 * Converts between JSON objects and CriteriaRequest values for Moshi. Reading walks the object key
 * by key and matches each key against a fixed table of 21 names. Each value is decoded by a child
 * adapter for its type, and each key seen clears one bit of a mask. The mask then picks either the
 * plain constructor or a constructor found by reflection, which gives absent properties their
 * declared defaults. Writing emits all 21 keys in the same order, and the reflective constructor
 * is cached after its first lookup.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes [CriteriaRequest] objects.
 */
class CriteriaRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CriteriaRequest>() {

    /**
     * Each name's position is the index that selectName returns. The when branches and mask bits
     * in fromJson are keyed to those positions, so inserting or reordering a name shifts every
     * branch after it; for example, "Paging" is index 17 and clears bit 0x20000. "Includes" fills
     * includeDetail, while "Include" fills includes.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("cardString", "IgnoreExclusionCalendar", "Id", "Includes",
        "IsBlocked", "ListForReader", "number", "userName", "subscriptionId", "personCardId",
        "CreatedFrom", "CreatedUntil", "Include", "IncludeImage", "EmployeeId", "ReaderId",
        "SubscriptionLogType", "Paging", "From", "Until", "ModifiedUntil")

    /**
     * One String adapter serves all 14 nullable String properties, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "card")

    /**
     * Serves the two non-null Boolean properties, holiday and listForReader, and is requested with
     * the primitive class. In contrast, nullableBooleanAdapter uses the boxed type so that
     * includeImage may be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "holiday")

    private val nullableIncludesAdapter: JsonAdapter<Includes?> = moshi.adapter(Includes::class.java,
            emptySet(), "includeDetail")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "isBlocked")

    private val nullableTodaysVisitorsRequestIncludesAdapter: JsonAdapter<TodaysVisitorsRequestIncludes?> = moshi.adapter(TodaysVisitorsRequestIncludes::class.java,
            emptySet(), "Includes")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "IncludeImage")

    private val nullablePagingAdapter: JsonAdapter<Paging?> = moshi.adapter(Paging::class.java,
            emptySet(), "paging")

    @Volatile
    private var constructorRef: Constructor<CriteriaRequest>? = null

    override fun fromJson(reader: JsonReader): CriteriaRequest {
        // Starts with every bit set, and key index n clears bit 1 shl n. After the loop, any set
        // bit among the low 21 marks a property that was missing from the JSON.
        var mask = -1
        var card: String? = null
        // The false and 0 starting values of the three primitive properties give the reflective
        // call a non-null value for those slots when their key is absent. The still-set mask bit
        // then makes the constructor use the class default instead.
        var holiday: Boolean? = false
        var id: String? = null
        var includeDetail: Includes? = null
        var isBlocked: Int? = 0
        var listForReader: Boolean? = false
        var number: String? = null
        var username: String? = null
        var subId: String? = null
        var personCardId: String? = null
        var createdFrom: String? = null
        var createdUntil: String? = null
        var includes: TodaysVisitorsRequestIncludes? = null
        var includeImage: Boolean? = null
        var employeeId: String? = null
        var readerId: String? = null
        var subscriptionLogType: String? = null
        var paging: Paging? = null
        var from: String? = null
        var until: String? = null
        var modifiedSince: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are consumed, name and value alike, so unknown
                    // fields are ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with JSON null still clears its bit, so the property
                    // becomes null rather than its default. A repeated key overwrites the earlier
                    // value.
                    card = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x1.inv())
                }
                1 -> {

                    holiday = booleanAdapter.fromJson(reader)

                    // Util.unexpectedNull builds the exception thrown here, naming both the
                    // property and its JSON key. A null for this non-null property therefore fails
                    // the whole read.
                    if (holiday == null) {
                        throw Util.unexpectedNull("holiday", "IgnoreExclusionCalendar", reader)
                    }

                    mask = mask and (0x2.inv())
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    includeDetail = nullableIncludesAdapter.fromJson(reader)
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    isBlocked = intAdapter.fromJson(reader)

                    if (isBlocked == null) {
                        throw Util.unexpectedNull("isBlocked", "IsBlocked", reader)
                    }

                    mask = mask and (0x10.inv())
                }
                5 -> {
                    listForReader = booleanAdapter.fromJson(reader)

                    if (listForReader == null) {
                        throw Util.unexpectedNull("listForReader", "ListForReader", reader)
                    }

                    mask = mask and (0x20.inv())
                }
                6 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    subId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x100.inv())
                }
                9 -> {
                    personCardId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x200.inv())
                }
                10 -> {
                    createdFrom = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x400.inv())
                }
                11 -> {
                    createdUntil = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x800.inv())
                }
                12 -> {
                    includes = nullableTodaysVisitorsRequestIncludesAdapter.fromJson(reader)
                    mask = mask and (0x1000.inv())
                }
                13 -> {
                    includeImage = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (0x2000.inv())
                }
                14 -> {
                    employeeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x4000.inv())
                }
                15 -> {
                    readerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x8000.inv())
                }
                16 -> {
                    subscriptionLogType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x10000.inv())
                }
                17 -> {
                    paging = nullablePagingAdapter.fromJson(reader)
                    mask = mask and (0x20000.inv())
                }
                18 -> {
                    from = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x40000.inv())
                }
                19 -> {
                    until = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x80000.inv())
                }
                20 -> {
                    modifiedSince = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x100000.inv())
                }
            }
        }
        reader.endObject()
        // All 21 properties present: call the primary constructor directly
        return if (mask == 0x1FFFFF.inv()) {

            // The !! operators cannot fail in this branch, because holiday, isBlocked and
            // listForReader start non-null and each read of them either stores a non-null value or
            // throws.
            CriteriaRequest(
                card,
                holiday!!,
                id,
                includeDetail,
                isBlocked!!,
                listForReader!!,
                number,
                username,
                subId,
                personCardId,
                createdFrom,
                createdUntil,
                includes,
                includeImage,
                employeeId,
                readerId,
                subscriptionLogType,
                paging,
                from,
                until,
                modifiedSince)
        } else {
            // These types must match CriteriaRequest's synthetic constructor exactly: the 21
            // properties in declaration order (primitive for holiday, isBlocked and listForReader,
            // boxed for includeImage), then the Int mask and the marker. Changing a property's
            // type, nullability or order means updating this list, the arguments below and the
            // options table together.
            val localConstructor = this.constructorRef ?: CriteriaRequest::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Includes::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, TodaysVisitorsRequestIncludes::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Paging::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }

            // Kotlin's synthetic constructor applies the declared default for each parameter whose
            // mask bit is set. For {"cardString":"A","IsBlocked":1}, only bits 0x1 and 0x10 are
            // cleared, so card is "A", isBlocked is 1 and the other 19 properties take their
            // defaults. The final null fills the marker parameter.
            localConstructor.newInstance(
                card,
                holiday,
                id,
                includeDetail,
                isBlocked,
                listForReader,
                number,
                username,
                subId,
                personCardId,
                createdFrom,
                createdUntil,
                includes,
                includeImage,
                employeeId,
                readerId,
                subscriptionLogType,
                paging,
                from,
                until,
                modifiedSince,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CriteriaRequest?) {
        // Only non-null values are accepted; a null CriteriaRequest has to go through a nullSafe()
        // wrapper of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order, using the same names fromJson reads, so the
        // output reads back into the same property values. Whether keys holding null appear
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cardString")
        nullableStringAdapter.toJson(writer, value_.card)
        writer.name("IgnoreExclusionCalendar")
        booleanAdapter.toJson(writer, value_.holiday)
        writer.name("Id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("Includes")
        nullableIncludesAdapter.toJson(writer, value_.includeDetail)
        writer.name("IsBlocked")
        intAdapter.toJson(writer, value_.isBlocked)
        writer.name("ListForReader")
        booleanAdapter.toJson(writer, value_.listForReader)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("subscriptionId")
        nullableStringAdapter.toJson(writer, value_.subId)
        writer.name("personCardId")
        nullableStringAdapter.toJson(writer, value_.personCardId)
        writer.name("CreatedFrom")
        nullableStringAdapter.toJson(writer, value_.createdFrom)
        writer.name("CreatedUntil")
        nullableStringAdapter.toJson(writer, value_.createdUntil)
        writer.name("Include")
        nullableTodaysVisitorsRequestIncludesAdapter.toJson(writer, value_.includes)
        writer.name("IncludeImage")
        nullableBooleanAdapter.toJson(writer, value_.includeImage)
        writer.name("EmployeeId")
        nullableStringAdapter.toJson(writer, value_.employeeId)
        writer.name("ReaderId")
        nullableStringAdapter.toJson(writer, value_.readerId)
        writer.name("SubscriptionLogType")
        nullableStringAdapter.toJson(writer, value_.subscriptionLogType)
        writer.name("Paging")
        nullablePagingAdapter.toJson(writer, value_.paging)
        writer.name("From")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.name("Until")
        nullableStringAdapter.toJson(writer, value_.until)
        writer.name("ModifiedUntil")
        nullableStringAdapter.toJson(writer, value_.modifiedSince)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is exactly the length of GeneratedJsonAdapter(CriteriaRequest).
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("CriteriaRequest")
            append(')')
        }
    }
}
