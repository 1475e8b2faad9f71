package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * userId has no default, so a missing "UserId" key is handled by the generated adapter rather
 * than a default.
 */
@JsonClass(generateAdapter = true)
data class EnvisoSelectTenantResponse(
    @Json(name = "UserId") val userId: Int?,
    @Json(name = "token") val token: String? = "",
    @Json(name = "Name") val name: String? = "",
    @Json(name = "Email") val email: String? = ""
)
