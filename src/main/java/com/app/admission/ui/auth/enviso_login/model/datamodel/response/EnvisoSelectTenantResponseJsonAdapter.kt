/*
 * Reads and writes EnvisoSelectTenantResponse as a JSON object with the keys UserId, token, Name
 * and Email. fromJson walks the object once. It sends each known key through a shared adapter and
 * records in mask0 which of token, Name and Email arrived. It then builds the result either
 * directly or through a reflective constructor that is looked up once and kept in constructorRef.
 * toJson writes the four keys in a fixed order.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class EnvisoSelectTenantResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnvisoSelectTenantResponse>() {
    /**
     * The order of these keys sets the indexes that selectName returns, so cases 0 to 3 in
     * fromJson must stay in step with it. Matching is exact, so a key such as "userId" counts as
     * unknown and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("UserId", "token", "Name",
            "Email")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "userId")

    /**
     * One String? adapter serves token, Name and Email alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<EnvisoSelectTenantResponse>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("EnvisoSelectTenantResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EnvisoSelectTenantResponse {  reader.beginObject()
        // Starts with every bit set; reading token, Name or Email clears bit 1, 2 or 3, while
        // UserId clears no bit.
        var mask0 = -1
        var userId: Int? = null
        var token: String? = null
        var name: String? = null
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userId = nullableIntAdapter.fromJson(reader)
                1 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 means bits 1 to 3 are all cleared, so all three keys were present; if Email
        // is missing, mask0 ends at 0xfffffff9 and the else branch runs.
        return if (mask0 == 0xfffffff1.toInt()) {

            // All parameters with defaults are set, invoke the constructor directly
            EnvisoSelectTenantResponse(
                    userId,
                    token,
                    name,
                    email
            )
        } else {
            // This constructor takes a trailing Int mask and a marker, and fills each parameter
            // whose bit is still set with its default. It is looked up on first use and reused
            // after that.
            val localConstructor = this.constructorRef ?:
                    EnvisoSelectTenantResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(  userId,
                                           token,
                                           name,
                                           email,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EnvisoSelectTenantResponse?) {
        // A null value is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("UserId")
        nullableIntAdapter.toJson(writer, value.userId)

        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)

        writer.name("Name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("Email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.endObject()
    }
}
