/*
 * Carries shop, division, language, session, origin and credential strings as a JSON request
 * context, with each property's key fixed by @Json.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceContext (
    @Json(name = "shopId") var shopId:String?,
    @Json(name = "divisionId") var divisionId:String?=null,
    @Json(name = "language") var language:String?,
    @Json(name = "sessionId") var sessionId:String?=null,
    @Json(name = "origin") var origin:String?=null,
    @Json(name = "Password")  var password:String?,
    @Json(name = "AccessToken")  var accessToken:String?=null,
)
