/*
 * Converts between JSON objects and Division values with Moshi, handling thirteen keys, among them
 * a nested Credentials object, an Address and four untyped values. fromJson matches each key by
 * index against a fixed options list, stores the value in a local and clears one bit of a mask.
 * After the object ends, it calls the primary constructor when all keys were seen, or else a
 * reflectively found defaults constructor that fills in the rest. That constructor is cached in a
 * volatile field after its first lookup. toJson writes every key in the same order as the options
 * list.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [Division].
 */
class DivisionJsonAdapter(moshi: Moshi) : JsonAdapter<Division>() {
    /**
     * Positions 0 to 12 here are what selectName returns and must stay in step with the when
     * branches and mask bits in fromJson; adding a key means a new index, a new bit and a new
     * constructor argument.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "\$type",
        "id",
        "name",
        "address",
        "phone",
        "fax",
        "email",
        "website",
        "bankAccount",
        "comments",
        "credential",
        "iban",
        "bic",
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "\$type")
    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(Address::class.java, emptySet(), "address")
    /**
     * Untyped fields decode to Moshi's generic forms such as maps, lists, strings, doubles and
     * booleans; one adapter serves bankAccount, comments, iban and bic.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "bankAccount")
    private val nullableCredentialsAdapter: JsonAdapter<Credentials?> =
        moshi.adapter(Credentials::class.java, emptySet(), "credential")
    @Volatile
    private var constructorRef: Constructor<Division>? = null

    /**
     * Capacity 30 equals the length of GeneratedJsonAdapter(Division): 21 plus 8 plus 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Division").append(')')
    }

    override fun fromJson(reader: JsonReader): Division {
        var type: String? = null
        var id: String? = null
        var name: String? = null
        var address: Address? = null
        var phone: String? = null
        var fax: String? = null
        var email: String? = null
        var website: String? = null
        var bankAccount: Any? = null
        var comments: Any? = null
        var credential: Credentials? = null
        var iban: Any? = null
        var bic: Any? = null
        // Bit n, which is 0x1 shifted n places, marks option n as not yet read; a JSON null still
        // clears it, so that property ends up null rather than defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, objects and arrays included, are consumed
                    // so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    fax = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    website = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    bankAccount = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    comments = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    credential = nullableCredentialsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    iban = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    bic = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 has the low thirteen bits clear, meaning every key was read. Example: a body
        // with only id and credential leaves 0xfffffbfd, so the else branch runs and the eleven
        // bits still set tell the defaults constructor which parameters to default.
        if (mask0 == 0xffffe000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Division(
                `$type` = type,
                id = id,
                name = name,
                address = address,
                phone = phone,
                fax = fax,
                email = email,
                website = website,
                bankAccount = bankAccount,
                comments = comments,
                credential = credential,
                iban = iban,
                bic = bic
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Division> = this.constructorRef ?:
                Division::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Address::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Any::class.java, Any::class.java,
                Credentials::class.java, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared property order, then the mask and a null marker; the
            // values passed for unread properties are ignored because their mask bits select the
            // defaults.
            return localConstructor.newInstance(
                type,
                id,
                name,
                address,
                phone,
                fax,
                email,
                website,
                bankAccount,
                comments,
                credential,
                iban,
                bic,
                mask0,
                null)
        }
    }

    /**
     * Null input throws instead of writing JSON null; callers who want a JSON null wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Division?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen keys are written even when their values are null; whether null entries
        // appear in the output is left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("\$type")
        nullableStringAdapter.toJson(writer, value_.`$type`)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("address")
        nullableAddressAdapter.toJson(writer, value_.address)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("fax")
        nullableStringAdapter.toJson(writer, value_.fax)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value_.website)
        writer.name("bankAccount")
        nullableAnyAdapter.toJson(writer, value_.bankAccount)
        writer.name("comments")
        nullableAnyAdapter.toJson(writer, value_.comments)
        writer.name("credential")
        nullableCredentialsAdapter.toJson(writer, value_.credential)
        writer.name("iban")
        nullableAnyAdapter.toJson(writer, value_.iban)
        writer.name("bic")
        nullableAnyAdapter.toJson(writer, value_.bic)
        writer.endObject()
    }
}
