/*
 * Holds one division record as read from JSON: thirteen nullable, mutable properties that all
 * default to null, each bound by @Json to the JSON key of the same name.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use DivisionJsonAdapter; the $type key needs a backticked property
 * name and an escaped dollar sign.
 */
@JsonClass(generateAdapter = true)
data class Division(
    @Json(name = "\$type")
    var `$type`: String? = null,
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "address")
    var address: Address? = null,
    @Json(name = "phone")
    var phone: String? = null,
    @Json(name = "fax")
    var fax: String? = null,
    @Json(name = "email")
    var email: String? = null,
    @Json(name = "website")
    var website: String? = null,
    @Json(name = "bankAccount")
    var bankAccount: Any? = null,
    @Json(name = "comments")
    var comments: Any? = null,
    @Json(name = "credential")
    var credential: Credentials? = null,
    @Json(name = "iban")
    var iban: Any? = null,
    @Json(name = "bic")
    var bic: Any? = null,
)
