/*
 * Holds one peripheral record read from the response JSON; all four fields are nullable, default
 * to null, and the object can be passed between Android components as a Parcelable.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PeripheralNew(
    @Json(name = "id") var id: String? = null,
    @Json(name = "code") var code: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "\$type") var `$type`: String? = null,
) : Parcelable
