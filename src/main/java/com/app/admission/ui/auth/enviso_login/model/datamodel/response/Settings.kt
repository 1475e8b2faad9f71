/*
 * Holds culture, currency, number, date, time and time zone formatting settings read from a JSON
 * response. Moshi generates its adapter from the @Json names, and @Parcelize lets instances travel
 * in a Bundle or Intent.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * The generated adapter applies supportsDaylightSavingTime's default of false only when that key
 * is absent, and an explicit JSON null yields null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Settings(
    @Json(name = "cultureDisplayName")
    val cultureDisplayName: String?,
    @Json(name = "cultureName")
    val cultureName: String?,
    @Json(name = "cultureNativeName")
    val cultureNativeName: String?,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "currencyFormat")
    val currencyFormat: String?,
    @Json(name = "currencyIsoCode")
    val currencyIsoCode: String?,
    @Json(name = "currencySymbol")
    val currencySymbol: String?,
    @Json(name = "dateFormat")
    val dateFormat: String?,
    @Json(name = "numberFormat")
    val numberFormat: String?,
    @Json(name = "supportsDaylightSavingTime")
    val supportsDaylightSavingTime: Boolean? = false,
    @Json(name = "timeFormat")
    val timeFormat: String?,
    @Json(name = "timeZoneName")
    val timeZoneName: String?,
    @Json(name = "timeZoneOffset")
    val timeZoneOffset: String?
): Parcelable
