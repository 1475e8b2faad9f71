/*
 * Reads and writes EnvisoLoginResponse as a JSON object for Moshi. fromJson sends each known key
 * to the adapter for its field type and records in a bit mask which of the six keys appeared. It
 * then builds the object through the primary constructor if all six appeared, or otherwise through
 * the Kotlin default-argument constructor, so absent fields get their declared defaults. toJson
 * writes all six names in a fixed order. The only shared mutable state is the cached reflective
 * constructor.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnvisoLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnvisoLoginResponse>() {
    /**
     * Key order fixes the indices that selectName returns, so the when branches and the mask bits
     * in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isRegistering", "postbackUrl",
        "refreshToken", "tenants", "token", "userInfo")

    /**
     * javaObjectType selects boxed Boolean, so a JSON null can be read into the nullable field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRegistering")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "postbackUrl")

    /**
     * Shared by refreshToken and token, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "refreshToken")

    private val nullableListOfTenantAdapter: JsonAdapter<List<Tenant>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Tenant::class.java),
            emptySet(), "tenants")

    private val nullableUserInfoAdapter: JsonAdapter<UserInfo?> =
        moshi.adapter(UserInfo::class.java, emptySet(), "userInfo")

    /**
     * Looked up by reflection on the first read that lacks a key, then reused. Volatile makes the
     * stored reference visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EnvisoLoginResponse>? = null

    /**
     * The capacity 41 is the length of the built text: 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EnvisoLoginResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EnvisoLoginResponse {
        var isRegistering1: Boolean? = null
        var postbackUrl1: Any? = null
        var refreshToken1: String? = null
        var tenants1: List<Tenant>? = null
        var token1: String? = null
        var userInfo1: UserInfo? = null
        // All bits start set, and each field read clears its bit, so a bit still set means that
        // key never appeared. An explicit JSON null still clears the bit, which keeps null instead
        // of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated, it is read again and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isRegistering1 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    postbackUrl1 = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    refreshToken1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    tenants1 = nullableListOfTenantAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }
                4 -> {
                    token1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10).inv()
                }
                5 -> {
                    userInfo1 = nullableUserInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, meaning every key was present, so the
        // values go in as read. For example, JSON with only token gives 0xffffffef and takes the
        // else branch.
        return if (mask0 == 0xffffffc0.toInt()) {
            EnvisoLoginResponse(
                isRegistering = isRegistering1,
                postbackUrl = postbackUrl1,
                refreshToken = refreshToken1,
                tenants = tenants1,
                token = token1,
                userInfo = userInfo1
            )
        } else {
            // The synthetic constructor takes the six values, the mask and a marker. Fields whose
            // bit is still set get their declared defaults, such as false for isRegistering and an
            // empty list for tenants.
            val localConstructor: Constructor<EnvisoLoginResponse> = constructorRef ?:
                    EnvisoLoginResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        Any::class.java, String::class.java, List::class.java, String::class.java,
                        UserInfo::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                isRegistering1,
                postbackUrl1,
                refreshToken1,
                tenants1,
                token1,
                userInfo1,
                mask0,
                null
            )
        }
    }

    /**
     * Every name is written. A null field goes through the nullable adapter, and Moshi's
     * JsonWriter drops such a name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: EnvisoLoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isRegistering")
        nullableBooleanAdapter.toJson(writer, value_.isRegistering)
        writer.name("postbackUrl")
        nullableAnyAdapter.toJson(writer, value_.postbackUrl)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("tenants")
        nullableListOfTenantAdapter.toJson(writer, value_.tenants)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("userInfo")
        nullableUserInfoAdapter.toJson(writer, value_.userInfo)
        writer.endObject()
    }
}
