/*
 * Holds a guest's name, address parts, country, email and newsletter choice, read from and written
 * to JSON through Moshi and passed between Android components as a Parcelable; every property is
 * nullable, mutable and defaults to null.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * generateAdapter makes Moshi use GuestDetailsNewJsonAdapter, and because every parameter has a
 * default, a JSON object missing any key still builds, leaving that property null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class GuestDetailsNew(

    @Json(name = "${'$'}type") var `$type`: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "firstName") var firstName: String? = null,
    @Json(name = "street1") var street1: String? = null,
    @Json(name = "street2") var street2: String? = null,
    @Json(name = "number") var number: String? = null,
    @Json(name = "box") var box: String? = null,
    @Json(name = "home") var home: String? = null,
    @Json(name = "country") var country: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "newsletter") var newsletter: Boolean? = null,
    @Json(name = "zipCode") var zipCode: String? = null
):Parcelable
