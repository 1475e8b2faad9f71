/*
 * Parcelable person name read from the JSON keys first and last, each defaulting to an empty
 * string when its key is absent.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NameNew(
    @Json(name = "first")
    val firstName: String? = "",
    @Json(name = "last")
    val lastName: String? = ""
): Parcelable
