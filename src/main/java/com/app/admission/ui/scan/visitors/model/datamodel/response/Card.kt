/*
 * Describes one card record read from JSON; every property has a default, so any key may be
 * missing.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
        @Json(name = "\$type") var `$type`: String? = null,
        @Json(name = "id") val id: String? = null,
        @Json(name = "cardNumber") val cardNum: String? = null,
        @Json(name = "number") var number: String? = null,
        @Json(name = "blocked") val isBlocked: Boolean = false,
        @Json(name = "personCards") val personCard: List<PersonCard> = ArrayList(),
        @Json(name = "peripheralString") val peripheral: Peripheral? = null,
        @Json(name = "guests") var guests:List<GuestDetails>?=null,
)
