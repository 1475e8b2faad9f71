/*
 * Converts JSON objects to and from TodaysVisitorsResponsePerson using Moshi. The fixed table of
 * 51 JSON keys maps each key to a `when` branch in fromJson, and the delegate adapters built once
 * from the Moshi instance do the per-value work. fromJson accepts keys in any order, stores each
 * value in a local, and clears one bit per key in two int masks. After the object ends it calls
 * the primary constructor when every key was seen; otherwise it calls the Kotlin default-argument
 * constructor so absent properties take the class defaults. toJson writes all 51 properties back
 * in the same key order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is only used while the properties below are initialised, to obtain delegate
 * adapters; it is not kept, so later changes to that Moshi's factories do not reach this adapter.
 */
class TodaysVisitorsResponsePersonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TodaysVisitorsResponsePerson>() {

    /**
     * The position of each key here is the number `selectName` returns and the branch it selects
     * in fromJson, and that branch also decides which mask bit is cleared. Inserting, removing or
     * reordering a key without renumbering every branch after it sends values into the wrong
     * locals and the wrong constructor slots. The first key is the literal JSON name "$type"; the
     * backslash only stops Kotlin string templating.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "\$type",
        "activationId",
        "address",
        "bankAccount",
        "birthDate",
        "cellPhone",
        "code",
        "comments",
        "credential",
        "email",
        "gender",
        "id",
        "isBlocked",
        "language",
        "name",
        "nationalNumber",
        "phone",
        "picture",
        "resetPasswordId",
        "settings",
        "contacts",
        "type",
        "parent",
        "disabled",
        "headOfFamily",
        "relations",
        "info1",
        "info2",
        "info3",
        "info4",
        "info5",
        "externalMasterID",
        "parentRelations",
        "invoiceAddressId",
        "pictureUrl",
        "status",
        "title",
        "iban",
        "bic",
        "allowEdit",
        "isWebBlocked",
        "group",
        "doctor",
        "website",
        "clubInfo",
        "email2",
        "phone2",
        "passwordIsChangedByUserOnWeb",
        "externCustomerNumber",
        "lastPasswordUpdate",
        "totalLlvCredits"
    )
    /**
     * Shared by every String-valued key; the third argument is only the property name Moshi uses
     * to describe this adapter in error messages, so reusing the adapter for "bankAccount",
     * "email" and the others does not change how they parse.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "\$type")
    /**
     * Keys typed Any accept any JSON value: Moshi's Object adapter returns maps, lists, strings,
     * doubles, booleans or null, so numbers in these keys arrive as Double rather than Int.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(), "activationId"
    )
    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(Address::class.java, emptySet(), "address")
    private val nullableCredentialsAdapter: JsonAdapter<Credentials?> =
        moshi.adapter(Credentials::class.java, emptySet(), "credential")
    /**
     * The boxed Integer class is requested so JSON null becomes a Kotlin null instead of failing
     * as it would for a primitive int; "gender", "type" and "totalLlvCredits" all share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "gender"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBlocked")
    private val nullableTodaysVisitorsResponseNameAdapter: JsonAdapter<TodaysVisitorsResponseName?> =
        moshi.adapter(TodaysVisitorsResponseName::class.java, emptySet(), "name")
    private val nullableSettingsAdapter: JsonAdapter<Settings?> =
        moshi.adapter(Settings::class.java, emptySet(), "settings")
    /**
     * Moshi's list adapter maps JSON null to null, so the "contacts", "relations" and
     * "parentRelations" branches check for null themselves and throw; an empty array is accepted
     * and yields an empty list.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(), "contacts"
    )
    private val nullableTitleAdapter: JsonAdapter<Title?> =
        moshi.adapter(Title::class.java, emptySet(), "title")
    private val nullableBicAdapter: JsonAdapter<Bic?> =
        moshi.adapter(Bic::class.java, emptySet(), "bic")
    private val nullableGroupAdapter: JsonAdapter<Group?> =
        moshi.adapter(Group::class.java, emptySet(), "group")

    /**
     * Returns the text "GeneratedJsonAdapter(TodaysVisitorsResponsePerson)", which is what shows
     * up when Moshi or a log prints this adapter.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"TodaysVisitorsResponsePerson"})"

    @Volatile
    private var constructorRef: Constructor<TodaysVisitorsResponsePerson>? = null

    /**
     * Reads one JSON object; the reader must be positioned at its start. Any key may appear at
     * most once in effect: a repeated key overwrites the earlier value, and the mask bit is simply
     * cleared again. Unknown keys are skipped. A type mismatch inside a delegate adapter, or an
     * explicit null for one of the three list keys, throws and no object is built.
     */
    override fun fromJson(reader: JsonReader): TodaysVisitorsResponsePerson {
        // Bit i stands for the key at index i (0 to 31); all bits start at 1, meaning "not seen",
        // and a branch clears its bit. The same int is handed to the default-argument constructor,
        // where a set bit means "use the declared default for this parameter".
        var mask0 = -1
        // Covers keys 32 to 50 in bits 0 to 18. Bits 19 to 31 are never cleared, so the best
        // reachable value is -524288 rather than 0.
        var mask1 = -1
        var typeString: String? = null
        var activationId: Any? = null
        var address: Address? = null
        var bankAccount: String? = null
        var birthDate: Any? = null
        var cellPhone: String? = null
        var code: String? = null
        var comments: String? = null
        var credential: Credentials? = null
        var email: String? = null
        var gender: Int? = null
        var id: String? = null
        var isBlocked: Boolean? = null
        var language: String? = null
        var name: TodaysVisitorsResponseName? = null
        var nationalNumber: String? = null
        var phone: String? = null
        var picture: Any? = null
        var resetPasswordId: Any? = null
        var settings: Settings? = null
        var contacts: List<Any>? = null
        var type: Int? = null
        var parent: Boolean? = null
        var disabled: Boolean? = null
        var headOfFamily: Boolean? = null
        var relations: List<Any>? = null
        var info1: String? = null
        var info2: String? = null
        var info3: String? = null
        var info4: String? = null
        var info5: String? = null
        var externalMasterID: String? = null
        var parentRelations: List<Any>? = null
        var invoiceAddressId: String? = null
        var pictureUrl: String? = null
        var status: Any? = null
        var title: Title? = null
        var iban: String? = null
        var bic: Bic? = null
        var allowEdit: Boolean? = null
        var isWebBlocked: Boolean? = null
        var group: Group? = null
        var doctor: Any? = null
        var website: String? = null
        var clubInfo: Any? = null
        var email2: String? = null
        var phone2: String? = null
        var passwordIsChangedByUserOnWeb: Boolean? = null
        var externCustomerNumber: String? = null
        var lastPasswordUpdate: Any? = null
        var totalLlvCredits: Int? = null

        // Requires a JSON object here; an array or scalar makes beginObject throw before any local
        // is touched.
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the index of the key in `options`, or -1 when the name is not
            // in the table.
            when (reader.selectName(options)) {
                // Every branch follows the same pattern: decode with the adapter for that key's
                // type, then clear its bit. An explicit JSON null still clears the bit, so
                // `"email": null` sets the property to null instead of leaving the class default.
                0 -> {
                    typeString = nullableStringAdapter.fromJson(reader)
                    // 1.inv() is all ones except bit 0, so this clears only the "$type" bit. Later
                    // branches use 2, 4, 8 and so on, up to 1073741824 (bit 30) for "info5".
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    activationId = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    bankAccount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    birthDate = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    cellPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    credential = nullableCredentialsAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    isBlocked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    name = nullableTodaysVisitorsResponseNameAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    nationalNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    picture = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    resetPasswordId = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    settings = nullableSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    // Unlike the other keys, a JSON null here is rejected with a JsonDataException
                    // naming "contacts" and the reader path, because the constructor takes this
                    // list as non-null.
                    contacts = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contacts",
                        "contacts",
                        reader
                    )
                    // Bit 20, i.e. 1048576 = 2^20, cleared only after a non-null list was read; if
                    // the throw fires, the mask is left as it was.
                    mask0 = mask0 and 1048576.inv()
                }

                21 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }

                22 -> {
                    parent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }

                23 -> {
                    disabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }

                24 -> {
                    headOfFamily = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }

                25 -> {
                    relations = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "relations",
                        "relations",
                        reader
                    )
                    mask0 = mask0 and 33554432.inv()
                }

                26 -> {
                    info1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }

                27 -> {
                    info2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }

                28 -> {
                    info3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }

                29 -> {
                    info4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }

                30 -> {
                    info5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }

                // Index 31 is the last key that fits in mask0, and its bit is the sign bit.
                31 -> {
                    externalMasterID = nullableStringAdapter.fromJson(reader)
                    // ANDing with Int.MAX_VALUE (0x7FFFFFFF) clears just the sign bit, the same
                    // effect the other branches get with `.inv()`.
                    mask0 = mask0 and Int.MAX_VALUE
                }

                32 -> {
                    parentRelations = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "parentRelations",
                        "parentRelations",
                        reader
                    )
                    // From index 32 on, bits go into mask1, starting again at bit 0 for
                    // "parentRelations".
                    mask1 = mask1 and 1.inv()
                }

                33 -> {
                    invoiceAddressId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }

                34 -> {
                    pictureUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }

                35 -> {
                    status = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }

                36 -> {
                    title = nullableTitleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }

                37 -> {
                    iban = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }

                38 -> {
                    bic = nullableBicAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }

                39 -> {
                    allowEdit = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }

                40 -> {
                    isWebBlocked = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }

                41 -> {
                    group = nullableGroupAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }

                42 -> {
                    doctor = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }

                43 -> {
                    website = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }

                44 -> {
                    clubInfo = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }

                // Index 45 maps to bit 13 of mask1.
                45 -> {
                    email2 = nullableStringAdapter.fromJson(reader)
                    // 2 shl 12 equals 1 shl 13 = 8192, so this clears bit 13; the next branch's 4
                    // shl 12 is 1 shl 14. Together they keep the run of bits 0 to 18 continuous.
                    mask1 = mask1 and (2 shl 12).inv()
                }

                46 -> {
                    phone2 = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (4 shl 12).inv()
                }

                47 -> {
                    passwordIsChangedByUserOnWeb = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }

                48 -> {
                    externCustomerNumber = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }

                49 -> {
                    lastPasswordUpdate = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }

                50 -> {
                    totalLlvCredits = nullableIntAdapter.fromJson(reader)
                    // Bit 18 is the highest bit used in mask1; once it and bits 0 to 17 are clear,
                    // mask1 equals -524288, the value tested after the loop.
                    mask1 = mask1 and (1 shl 18).inv()
                }

                -1 -> {
                    // Both calls are needed: the name was not consumed by selectName, and the
                    // value (of any shape, including nested objects) must be skipped so the loop
                    // lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; a malformed or truncated object makes this or hasNext throw.
        reader.endObject()
        // True only when all 51 keys appeared. -524288 is 0xFFF80000, which is mask1 with its 19
        // used bits cleared. Example: if every key but "email" arrives, mask0 is 512 (bit 9 still
        // set), and the default-argument path runs.
        if ((mask0 == 0) && (mask1 == -524288)) {
            // The three `!!` cannot fail here: reaching this branch means the list keys were read,
            // and their branches throw rather than accept null.
            return TodaysVisitorsResponsePerson(
                typeString, activationId, address, bankAccount, birthDate, cellPhone,
                code, comments, credential, email, gender, id, isBlocked, language,
                name, nationalNumber, phone, picture, resetPasswordId, settings, contacts!!, type,
                parent, disabled, headOfFamily, relations!!, info1, info2, info3, info4, info5,
                externalMasterID, parentRelations!!, invoiceAddressId, pictureUrl, status, title,
                iban, bic, allowEdit, isWebBlocked, group, doctor, website, clubInfo, email2, phone2,
                passwordIsChangedByUserOnWeb, externCustomerNumber, lastPasswordUpdate,
                totalLlvCredits
            )
        } else {
            // Looks up the Kotlin default-argument constructor: the 51 property types in
            // declaration order, then two primitive int masks and the DefaultConstructorMarker
            // class. The list must match the class's parameters exactly; a changed property type
            // or order makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor = constructorRef ?: TodaysVisitorsResponsePerson::class.java.getDeclaredConstructor(
                String::class.java, Any::class.java,
                Address::class.java, String::class.java, Any::class.java,
                String::class.java, String::class.java, String::class.java,
                Credentials::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, String::class.java,
                TodaysVisitorsResponseName::class.java, String::class.java, String::class.java,
                Any::class.java, Any::class.java, Settings::class.java, List::class.java,
                Int::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java,
                String::class.java, String::class.java, Any::class.java,
                Title::class.java, String::class.java, Bic::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Group::class.java,
                Any::class.java, String::class.java, Any::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, String::class.java,
                Any::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Absent keys pass null, including the three lists. Their mask bits stay set, so the
            // constructor replaces them with the class defaults. The trailing null fills the
            // marker slot, and any exception from the constructor itself arrives wrapped by
            // reflection.
            return localConstructor.newInstance(
                typeString, activationId, address, bankAccount, birthDate, cellPhone, code, comments, credential,
                email, gender, id, isBlocked, language, name, nationalNumber, phone, picture, resetPasswordId,
                settings, contacts, type, parent, disabled, headOfFamily, relations, info1, info2, info3, info4,
                info5, externalMasterID, parentRelations, invoiceAddressId, pictureUrl, status, title, iban, bic,
                allowEdit, isWebBlocked, group, doctor, website, clubInfo, email2, phone2, passwordIsChangedByUserOnWeb,
                externCustomerNumber, lastPasswordUpdate, totalLlvCredits, mask0, mask1, null
            )
        }
    }

    /**
     * Writes every property, whatever its value; the 51 names match `options`, so output read back
     * by fromJson takes the all-keys-present path.
     */
    override fun toJson(writer: JsonWriter, value_: TodaysVisitorsResponsePerson?) {
        // A null top-level value is rejected here; callers that need to write null must use the
        // `.nullSafe()` wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties go through their delegates as JSON null. With Moshi's default
        // serializeNulls setting of false, the writer drops both the name and the null, so absent
        // keys in output mean null values.
        writer.beginObject()
        writer.name("\$type")
        // The backticks are needed because the Kotlin property is named `$type`, matching the JSON
        // key.
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.name("activationId")
        nullableAnyAdapter.toJson(writer, value_.activationId)
        writer.name("address")
        nullableAddressAdapter.toJson(writer, value_.address)
        writer.name("bankAccount")
        nullableStringAdapter.toJson(writer, value_.bankAccount)
        writer.name("birthDate")
        nullableAnyAdapter.toJson(writer, value_.birthDate)
        writer.name("cellPhone")
        nullableStringAdapter.toJson(writer, value_.cellPhone)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("credential")
        nullableCredentialsAdapter.toJson(writer, value_.credential)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("isBlocked")
        nullableBooleanAdapter.toJson(writer, value_.isBlocked)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("name")
        nullableTodaysVisitorsResponseNameAdapter.toJson(writer, value_.name)
        writer.name("nationalNumber")
        nullableStringAdapter.toJson(writer, value_.nationalNumber)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("picture")
        nullableAnyAdapter.toJson(writer, value_.picture)
        writer.name("resetPasswordId")
        nullableAnyAdapter.toJson(writer, value_.resetPasswordId)
        writer.name("settings")
        nullableSettingsAdapter.toJson(writer, value_.settings)
        writer.name("contacts")
        // The list adapter writes each element through the Moshi Object adapter, so element types
        // must be ones that adapter can serialise, such as maps, lists, strings, numbers and
        // booleans.
        listOfAnyAdapter.toJson(writer, value_.contacts)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("parent")
        nullableBooleanAdapter.toJson(writer, value_.parent)
        writer.name("disabled")
        nullableBooleanAdapter.toJson(writer, value_.disabled)
        writer.name("headOfFamily")
        nullableBooleanAdapter.toJson(writer, value_.headOfFamily)
        writer.name("relations")
        listOfAnyAdapter.toJson(writer, value_.relations)
        writer.name("info1")
        nullableStringAdapter.toJson(writer, value_.info1)
        writer.name("info2")
        nullableStringAdapter.toJson(writer, value_.info2)
        writer.name("info3")
        nullableStringAdapter.toJson(writer, value_.info3)
        writer.name("info4")
        nullableStringAdapter.toJson(writer, value_.info4)
        writer.name("info5")
        nullableStringAdapter.toJson(writer, value_.info5)
        writer.name("externalMasterID")
        nullableStringAdapter.toJson(writer, value_.externalMasterID)
        writer.name("parentRelations")
        listOfAnyAdapter.toJson(writer, value_.parentRelations)
        writer.name("invoiceAddressId")
        nullableStringAdapter.toJson(writer, value_.invoiceAddressId)
        writer.name("pictureUrl")
        nullableStringAdapter.toJson(writer, value_.pictureUrl)
        writer.name("status")
        nullableAnyAdapter.toJson(writer, value_.status)
        writer.name("title")
        nullableTitleAdapter.toJson(writer, value_.title)
        writer.name("iban")
        nullableStringAdapter.toJson(writer, value_.iban)
        writer.name("bic")
        nullableBicAdapter.toJson(writer, value_.bic)
        writer.name("allowEdit")
        nullableBooleanAdapter.toJson(writer, value_.allowEdit)
        writer.name("isWebBlocked")
        nullableBooleanAdapter.toJson(writer, value_.isWebBlocked)
        writer.name("group")
        nullableGroupAdapter.toJson(writer, value_.group)
        writer.name("doctor")
        nullableAnyAdapter.toJson(writer, value_.doctor)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value_.website)
        writer.name("clubInfo")
        nullableAnyAdapter.toJson(writer, value_.clubInfo)
        writer.name("email2")
        nullableStringAdapter.toJson(writer, value_.email2)
        writer.name("phone2")
        nullableStringAdapter.toJson(writer, value_.phone2)
        writer.name("passwordIsChangedByUserOnWeb")
        nullableBooleanAdapter.toJson(writer, value_.passwordIsChangedByUserOnWeb)
        writer.name("externCustomerNumber")
        nullableStringAdapter.toJson(writer, value_.externCustomerNumber)
        writer.name("lastPasswordUpdate")
        nullableAnyAdapter.toJson(writer, value_.lastPasswordUpdate)
        writer.name("totalLlvCredits")
        // Last of the 51 writes; endObject then closes the object started above, and an unbalanced
        // sequence would make the writer throw.
        nullableIntAdapter.toJson(writer, value_.totalLlvCredits)
        writer.endObject()
    }
}
