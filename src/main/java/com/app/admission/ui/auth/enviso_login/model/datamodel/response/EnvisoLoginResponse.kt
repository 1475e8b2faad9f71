/*
 * Holds the login reply decoded from JSON. Every field is nullable and has a default, so a key
 * missing from the reply takes its default, while a key sent as JSON null stays null.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvisoLoginResponse(
    @Json(name = "isRegistering")
    val isRegistering: Boolean? = false,
    @Json(name = "postbackUrl")
    val postbackUrl: Any? = Any(),
    @Json(name = "refreshToken")
    val refreshToken: String? = "",
    @Json(name = "tenants")
    val tenants: List<Tenant>? = listOf(),
    @Json(name = "token")
    val token: String? = "",
    @Json(name = "userInfo")
    val userInfo: UserInfo? = UserInfo()
)
