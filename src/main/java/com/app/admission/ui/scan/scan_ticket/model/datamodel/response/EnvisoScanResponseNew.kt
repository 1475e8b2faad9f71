/*
 * Carries a scan response: whether access was granted, an optional denial reason, and optional
 * name, product, holder name and holder picture key, each read from a JSON key of the same name.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true) @Parcelize
data class EnvisoScanResponseNew(
    @Json(name = "accessGranted")
    var accessGranted: Boolean = false,
    @Json(name = "accessDeniedReason")
    var accessDeniedReason: String? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "productName")
    var productName: String? = null,
    @Json(name = "holderName")
    var holderName: String? = null,
    @Json(name = "holderPictureKey")
    var holderPictureKey: String? = null
) : Parcelable
