/*
 * Maps ServiceContext to and from a JSON object of seven string keys, all handled by one nullable
 * String adapter. Reading stores each recognised key in a local and clears a mask bit for each of
 * the four properties that have defaults. It then uses the primary constructor when all four
 * appeared, or a cached reflective default-argument constructor otherwise. Writing emits every key
 * in declaration order.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceContextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceContext>() {

    /**
     * Keys match case-sensitively, so Password and AccessToken must arrive capitalised while the
     * rest stay lower case; the list order sets the indices 0 to 6 used in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("shopId", "divisionId", "language", "sessionId", "origin", "Password",
            "AccessToken")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        kotlin.collections.emptySet(), "shopId")

    @Volatile
    private var constructorRef: Constructor<ServiceContext>? = null

    override fun toString(): String = buildString(36) {append("GeneratedJsonAdapter(").append("ServiceContext").append(')')
    }

    override fun fromJson(reader: JsonReader): ServiceContext {
        var shopId: String? = null
        var divisionId: String? = null
        var language: String? = null
        var sessionId: String? = null
        var origin: String? = null
        var password: String? = null
        var accessToken: String? = null
        // Only divisionId (2), sessionId (8), origin (16) and accessToken (64) clear bits; shopId,
        // language and password have no default, so they need no bit and stay null when absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null and a missing key both leave a property null, so no key is required.
                0 -> shopId = nullableStringAdapter.fromJson(reader)
                1 -> {
                    divisionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> language = nullableStringAdapter.fromJson(reader)
                3 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    origin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> password = nullableStringAdapter.fromJson(reader)
                6 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // 2 + 8 + 16 + 64 = 90, and -1 with those bits cleared is -91, so this branch runs only
        // when all four defaulted keys were present.
        return if (mask0 == -91) {
            ServiceContext(
                shopId = shopId,
                divisionId = divisionId,
                language = language,
                sessionId = sessionId,
                origin = origin,
                password = password,
                accessToken = accessToken
            )
        } else {
            // Seven String parameters, then the mask and the marker; for each still-set bit, the
            // constructor substitutes that property's declared null default.
            val localConstructor: Constructor<ServiceContext> = this.constructorRef ?:
            ServiceContext::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
            also { this.constructorRef = it }
            localConstructor.newInstance(
                shopId,
                divisionId,
                language,
                sessionId,
                origin,
                password,
                accessToken,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null; each name is followed by its value even
     * when null, and Moshi's writer drops such null pairs unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: ServiceContext?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shopId")
        nullableStringAdapter.toJson(writer, value.shopId)
        writer.name("divisionId")
        nullableStringAdapter.toJson(writer, value.divisionId)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value.sessionId)
        writer.name("origin")
        nullableStringAdapter.toJson(writer, value.origin)
        writer.name("Password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("AccessToken")
        nullableStringAdapter.toJson(writer, value.accessToken)
        writer.endObject()
    }
}
