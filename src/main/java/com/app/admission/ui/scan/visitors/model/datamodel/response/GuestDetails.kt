/*
 * Holds a guest's name, address, email and newsletter choice from a JSON response; every property
 * is a nullable var defaulting to null, so any subset of keys yields an object.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this class with GuestDetailsJsonAdapter, whose reflective constructor lookup depends
 * on this exact parameter order and types.
 */
@JsonClass(generateAdapter = true)
data class GuestDetails(
    @Json(name = "\$type")
    var `$type`: String? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "firstName")
    var firstName: String? = null,
    @Json(name = "street1")
    var street1: String? = null,
    @Json(name = "street2")
    var street2: String? = null,
    @Json(name = "number")
    var number: Any? = null,
    @Json(name = "box")
    var box: String? = null,
    @Json(name = "home")
    var home: String? = null,
    @Json(name = "country")
    var country: String? = null,
    @Json(name = "email")
    var email: String? = null,
    @Json(name = "newsletter")
    var newsletter: Boolean? = null,
    @Json(name = "zipCode")
    var zipCode: String? = null
)
