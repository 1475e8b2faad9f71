/*
 * Converts EmployeeLoginResponse for Moshi, a wrapper whose only key, result, is parsed by the
 * adapter Moshi supplies for AuthEmpResultDataNew. fromJson keeps a one-bit mask of whether result
 * appeared and uses it to choose between the plain constructor and the one that fills defaults.
 * toJson writes result back under the same key.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeeLoginResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmployeeLoginResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableAuthEmpResultDataNewAdapter: JsonAdapter<AuthEmpResultDataNew?> = moshi.adapter(AuthEmpResultDataNew::class.java, emptySet(), "authenticateEmployeeResult")

    @Volatile
    private var constructorRef: Constructor<EmployeeLoginResponse>? = null

    /**
     * Capacity 43 is 21 prefix characters, 21 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EmployeeLoginResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EmployeeLoginResponse {
        var authenticateEmployeeResult: AuthEmpResultDataNew? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    authenticateEmployeeResult = nullableAuthEmpResultDataNewAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000000001.inv()
                }

                -1 -> {
                    // Keys other than result are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so result was present, even if its value was null.
        return if (mask0 == -2) {
            EmployeeLoginResponse(authenticateEmployeeResult)
        } else {
            // When result is absent the mask stays -1, and the cached synthetic constructor fills
            // in the default null.
            val localConstructor: Constructor<EmployeeLoginResponse> = constructorRef ?:
            EmployeeLoginResponse::class.java.getDeclaredConstructor(AuthEmpResultDataNew::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(authenticateEmployeeResult, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EmployeeLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableAuthEmpResultDataNewAdapter.toJson(writer, value.authenticateEmployeeResult)
        writer.endObject()
    }
}
