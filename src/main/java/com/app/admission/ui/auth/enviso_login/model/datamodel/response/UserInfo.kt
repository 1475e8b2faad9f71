/*
 * Holds the user profile returned at login. Each property falls back to its default when its key
 * is absent, and twoFactor defaults to a TwoFactor with both flags false.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "email")
    val email: String? = "",
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "lastLoginDate")
    val lastLoginDate: String? = "",
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "profilePictureUrl")
    val profilePictureUrl: String? = "",
    @Json(name = "ssoEnabled")
    val ssoEnabled: Boolean? = false,
    @Json(name = "twoFactor")
    val twoFactor: TwoFactor? = TwoFactor()
)
