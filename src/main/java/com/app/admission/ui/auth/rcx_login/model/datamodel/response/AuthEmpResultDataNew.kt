/*
 * Holds the object nested under result in EmployeeLoginResponse, mapping JSON keys such as
 * hasSucceeded onto properties; every field is mutable and defaulted, so absent keys give null or
 * error 0.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthEmpResultDataNew (
    @Json(name = "hasSucceeded")   var success: Boolean? = null,
    @Json(name = "\$type")  var `$type`: String? =null,
    @Json(name = "error") var error: Int = 0,
    @Json(name = "personId")   var personId: String? =null,
    @Json(name = "lastLoginDate")  var lastLoginDate:  String? =null,
    @Json(name = "personCardId")  var personCardId:  String? =null,
    @Json(name = "person")  var person:   Any? = null
)
