/*
 * Holds a user's two-factor flags, both defaulting to false when absent from JSON.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoFactor(
    @Json(name = "enabled")
    val enabled: Boolean? = false,
    @Json(name = "required")
    val required: Boolean? = false
)
