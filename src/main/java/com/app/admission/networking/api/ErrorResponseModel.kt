/*
 * Moshi-generated models for an error body holding an errors list, each item with code, message
 * and trace; the defaults apply when a field is absent.
 */
package com.app.admission.networking.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponseModel(
    @Json(name = "errors")
    val errors: List<Error?>? = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class Error(
        @Json(name = "code")
        val code: Int? = 0,

        @Json(name = "message")
        val message: String? = "",

        @Json(name = "trace")
        val trace: String? = ""
    )
}
