/*
 * Holds five string lists read from the JSON keys Admin, Booking, Eloxx, Sales and Trade; an
 * absent key gives an empty list, while the lists and their entries may be null.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Licenses(
    @Json(name = "Admin")
    val admin: List<String?>? = listOf(),
    @Json(name = "Booking")
    val booking: List<String?>? = listOf(),
    @Json(name = "Eloxx")
    val eloxx: List<String?>? = listOf(),
    @Json(name = "Sales")
    val sales: List<String?>? = listOf(),
    @Json(name = "Trade")
    val trade: List<String?>? = listOf()
) : Parcelable
