/*
 * Parcelable holder for picture bytes, mapped to and from the JSON key bytes, and null when that
 * key is absent.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PictureNew(
    @Json(name = "bytes")
    var bytes: ByteArray?=null
): Parcelable
