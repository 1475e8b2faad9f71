/*
 * Holds login credentials that Moshi serializes under the keys username, password and email; every
 * field is nullable and defaults to null.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialsNew(
        @Json(name = "username")
        var username: String? = null,
        @Json(name = "password")
        var password: String? = null,
        @Json(name = "email")
        var email: String? =null
)
