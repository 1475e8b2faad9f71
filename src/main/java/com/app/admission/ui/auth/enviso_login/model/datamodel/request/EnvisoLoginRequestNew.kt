/*
 * Login request body: a credentials object holding nullable email and password, each defaulting to
 * null.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvisoLoginRequestNew(
    var credentials: CredentialsNew? = null
) {
    @JsonClass(generateAdapter = true)
    data class CredentialsNew(
        @Json(name = "email")
        var email: String? = null,
        @Json(name = "password")
        var password: String? = null
    )
}
