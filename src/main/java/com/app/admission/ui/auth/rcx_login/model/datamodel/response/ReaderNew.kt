/*
 * Holds one reader entry as parsed from JSON, which can be passed between Android components as a
 * Parcelable.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Every property but isSelected is nullable and defaults to null; isSelected defaults to false
 * when the JSON has no such key.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class  ReaderNew(
    @Json(name = "\$type") var `$type`: String? = null,
    @Json(name = "id") var id: String? = null,
    @Json(name = "shortName") var shortName: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "number") var number: Int? = null,
    @Json(name = "address") var address: String? = null,
    @Json(name = "accessWithoutSubscription") var accessWithoutSubscription: Boolean? = null,
    @Json(name = "isSelected") var isSelected: Boolean = false,

    ) : Parcelable
