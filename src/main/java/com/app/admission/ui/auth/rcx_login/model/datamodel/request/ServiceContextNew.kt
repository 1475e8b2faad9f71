/*
 * Holds the session and credential strings sent with a login request; every property is nullable
 * and defaults to null.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceContextNew(

    @Json(name = "shopId")
    var shopId: String? = null,
    @Json(name = "divisionId")
    var divisionId: String? = null,
    @Json(name = "language")
    var language: String? = null,
    @Json(name = "sessionId")
    var sessionId: String? = null,
    @Json(name = "origin")
    var origin: String? = null,

    @Json(name = "Password")
    var password:String? = null,

    @Json(name = "AccessToken")
    var accessToken:String? = null

)
