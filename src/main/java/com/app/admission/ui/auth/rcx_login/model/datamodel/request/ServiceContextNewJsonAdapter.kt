/*
 * Converts ServiceContextNew to and from a JSON object with seven optional string keys. fromJson
 * matches each key by its index in options and records which keys appeared in a bit mask. It then
 * calls either the plain constructor or a cached constructor that applies defaults. toJson writes
 * all seven keys in a fixed order through the shared nullable string adapter.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ServiceContextNew Json to and from conversion.
 */

class ServiceContextNewJsonAdapter(
     moshi: Moshi
) : JsonAdapter<ServiceContextNew>() {

    /**
     * Order matters here: selectName returns the position in this list, so index 0 is shopId and
     * index 6 is AccessToken, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "shopId",
        "divisionId",
        "language",
        "sessionId",
        "origin",
        "Password",
        "AccessToken")

    /**
     * One nullable String adapter serves every property; the "shopId" argument is only the name
     * Moshi uses in its error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "shopId")

    @Volatile
    private var constructorRef: Constructor<ServiceContextNew>? = null
    override fun fromJson(reader: JsonReader): ServiceContextNew {
        // Starts with every bit set. Each key that is read clears its own bit, from shopId at bit
        // 0 to AccessToken at bit 6, so a bit still set means that parameter takes its default.
        var _mask = -1
        reader.beginObject()
        var shopId: String? = null
        var divisionId: String? = null
        var language: String? = null
        var sessionId: String? = null
        var origin: String? = null
        var password: String? = null
        var accessToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shopId = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 1.inv()
                }
                1 -> {
                    divisionId = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 2.inv()
                }
                2 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 4.inv()
                }
                3 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 8.inv()
                }
                4 -> {
                    origin = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x10.inv()
                }
                5->{
                    password = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x20.inv()
                }
                6->{
                    accessToken = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x40.inv()
                }

                -1 -> {
                    // Unknown keys are consumed and ignored so the reader stays in step with the
                    // object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning all seven keys appeared, so the
        // plain constructor needs no defaults.
        return if (_mask == -128) {
            ServiceContextNew(
                shopId = shopId,
                divisionId = divisionId,
                language = language,
                sessionId = sessionId,
                origin = origin,
                password = password,
                accessToken = accessToken
            )
        } else {
            val localConstructor: Constructor<ServiceContextNew>? = this.constructorRef
            // Otherwise the Kotlin defaults constructor is used, taking the seven values, the mask
            // and a marker. For example, if only shopId and language appear, the mask is -6 and
            // the other five parameters fall back to null.
            val finalConstructor: Constructor<ServiceContextNew> = localConstructor
                ?: ServiceContextNew::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java , String::class.java,String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            finalConstructor.newInstance(
                shopId,
                divisionId,
                language,
                sessionId,
                origin,
                password,
                accessToken,
                _mask, null
            )
        }
    }

    /**
     * Every key is written, even when its value is null; whether nulls reach the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ServiceContextNew?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shopId")
        nullableStringAdapter.toJson(writer, value_.shopId)
        writer.name("divisionId")
        nullableStringAdapter.toJson(writer, value_.divisionId)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("origin")
        nullableStringAdapter.toJson(writer, value_.origin)
        writer.name("Password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("AccessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of the resulting string, GeneratedJsonAdapter(ServiceContextNew).
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("ServiceContextNew")
            append(')')
        }
    }
}
