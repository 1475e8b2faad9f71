/*
 * Holds one price group read from JSON and is Parcelable; the key "$type" is escaped in the string
 * and backticked as a property name because of the dollar sign.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Absent keys leave the strings null, type at 0 and both loyalty flags false.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PriceGroupNew(

        @Json(name = "\$type")
        var `$type`: String? = null,

        @Json(name = "id")
        var id: String? = null,

        @Json(name = "name")
        var name: String? = null,

        @Json(name = "type")
        var type: Int = 0,

        @Json(name = "genLoyaltyProfileCheck")
        var genLoyaltyProfileCheck: Boolean = false,

        @Json(name = "genLoyaltyProfile")
        var genLoyaltyProfile: String? = null,

        @Json(name = "genLoyaltyActive")
        var genLoyaltyActive: Boolean = false,

        @Json(name = "code")
        var code: String? = null

): Parcelable {


}
