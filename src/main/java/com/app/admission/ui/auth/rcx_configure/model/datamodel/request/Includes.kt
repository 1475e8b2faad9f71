/*
 * Holds a set of true/false flags that a request body carries, serialized with Moshi; each
 * property is written under the key named in its @Json annotation, so the Kotlin names and the
 * JSON keys differ in spelling and case.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. Every flag is a non-null Boolean that defaults to
 * false, so a default instance still writes every key, each as false, and callers set only the
 * flags they need.
 */
@JsonClass(generateAdapter = true)
data class Includes(
    @Json(name = "includePersonDetails")
    var includePersonDetail: Boolean = false,
    @Json(name = "IncludeUserProfileImage")
    var includeProfileImage: Boolean = false,
    @Json(name = "Inactive")
    var inactive: Boolean = false,
    @Json(name = "Invalid")
    var invalid: Boolean = false,
    @Json(name = "Logs")
    var log: Boolean = false,
    @Json(name = "PersonCards")
    var personCards: Boolean = false,
    @Json(name = "Image")
    var image: Boolean = false,
    @Json(name = "PersonImage")
    var personImage: Boolean = false,
    @Json(name = "InvalidityReasons")
    var invalidityReasons: Boolean = false,
    @Json(name = "IncludeImage")
    var IncludeImage: Boolean = false,
    @Json(name = "Person")
    var person: Boolean = false,
    @Json(name = "PersonBase")
    var personBase: Boolean = false,
    @Json(name = "PersonDetails")
    var personDetails: Boolean = false,
    @Json(name = "PriceGroup")
    var PriceGroup: Boolean = false,
    @Json(name = "IncludeGuestDetails")
    var includeGuestDetails: Boolean = false,
    @Json(name = "ExpositionInfo")
    var expositionInfo: Boolean = false,
    @Json(name = "AdmissionImage")
    var AdmissionImage: Boolean = false,
)
