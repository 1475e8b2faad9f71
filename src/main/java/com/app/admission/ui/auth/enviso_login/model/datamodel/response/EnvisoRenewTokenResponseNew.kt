/*
 * Holds the token from a renewal reply; if the key is missing, the token stays null.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvisoRenewTokenResponseNew(
    var token: String? = null
)
