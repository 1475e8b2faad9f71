/*
 * Holds one card as decoded from JSON through Moshi and passed between Android components as a
 * Parcelable. Several JSON keys differ from the property names, such as cardNumber, which maps to
 * cardNum.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so a key missing from the JSON leaves that property at its
 * default, for example an empty personCards list.
 */
@JsonClass(generateAdapter =  true)
@Parcelize
data class CardNew(
	@Json(name = "\$type") var `$type`: String? = null,
	@Json(name = "id") var id: String? = null,
	@Json(name = "cardNumber") var cardNum: String? = null,
	@Json(name = "number") var number: String? = null,
	@Json(name = "blocked") var isBlocked: Boolean = false,
	@Json(name = "personCards") var personCard: List<PersonCardNew> = ArrayList(),
	@Json(name = "peripheralString") var peripheral: PeripheralNew? = null,
	@Json(name = "guests") var guests: List<GuestDetailsNew>? = null,

) : Parcelable
