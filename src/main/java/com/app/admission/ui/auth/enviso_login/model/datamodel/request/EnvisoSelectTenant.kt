/*
 * Request body of three optional strings, email, refreshToken and tenantId, each null by default
 * under same-named JSON keys.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvisoSelectTenant (
    @Json(name = "email") var email: String? = null,
    @Json(name = "refreshToken") var refreshToken: String? = null,
    @Json(name = "tenantId") var tenantId: String? = null
)
