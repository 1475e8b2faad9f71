/*
 * Holds paging values as nullable strings mapped to JSON keys pagesize and pagetoken.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvisoAccessZoneRequest(
    @Json(name = "pagesize")
    var pagesize: String? = null,
    @Json(name = "pagetoken")
    var pagetoken: String? = null
)
