/*
 * Holds an optional username, password and email, each null by default, under JSON keys of the
 * same names.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Credentials (
    @Json(name = "username") var username: String? = null,
    @Json(name = "password") var password: String? = null,
    @Json(name = "email") var email: String? = null
)
