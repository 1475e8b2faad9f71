/*
 * Request body holding one optional refresh token, null by default.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvisoRenewTokenRequestNew (
    var refreshToken : String? = null,
)
