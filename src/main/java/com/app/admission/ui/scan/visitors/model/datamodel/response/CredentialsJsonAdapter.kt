/*
 * Converts between JSON objects and Credentials values with Moshi, reading and writing the keys
 * username, password and email as nullable strings. fromJson records which keys appeared in a bit
 * mask. When any key is missing, it calls the Kotlin defaults constructor through reflection so
 * the missing properties take their declared defaults. That constructor is looked up once and then
 * cached. toJson writes all three keys in a fixed order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [Credentials].
 */
class CredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<Credentials>() {
    /**
     * The index of each name here is the value selectName returns, so the order must match
     * branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username",
        "password",
        "email",
    )
    /**
     * One adapter serves all three fields; the last argument only labels the field in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "username")
    @Volatile
    private var constructorRef: Constructor<Credentials>? = null

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(Credentials): 21 plus 11 plus 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Credentials").append(')')
    }

    override fun fromJson(reader: JsonReader): Credentials {
        var username: String? = null
        var password: String? = null
        var email: String? = null
        // Starts with every bit set, and each key read clears its bit, so an explicit JSON null
        // still counts as present and yields null rather than the default. Example: a body with
        // only username and email gives 0xfffffffa, leaving bit 0x2 set so password is defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Credentials(
                username = username,
                password = password,
                email = email
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Credentials> = this.constructorRef ?:
                Credentials::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                username,
                password,
                email,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Credentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
