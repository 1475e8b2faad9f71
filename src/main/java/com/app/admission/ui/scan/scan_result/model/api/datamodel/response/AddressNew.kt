/*
 * Carries an address in the response models; every field is an optional string, the JSON key $type
 * maps to the backtick-named property, and @Parcelize lets instances travel in Android bundles or
 * intents.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class AddressNew(
		@Json(name = "\$type")
		var `$type`: String? = null,
		@Json(name = "box")
		var box: String? = null,
		@Json(name = "country")
		var country: String? = null,
		@Json(name = "number")
		var number: String? = null,
		@Json(name = "street")
		var street: String? = null,
		@Json(name = "town")
		var town: String? = null,
		@Json(name = "zipCode")
		var zipCode: String? = null,
		@Json(name = "locationName")
		var locationName: String? = null) : Parcelable
