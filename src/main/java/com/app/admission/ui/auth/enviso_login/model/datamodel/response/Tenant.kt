/*
 * Holds one tenant record, read from JSON by Moshi and passed between Android components as a
 * Parcelable.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * A missing id or mfaEnabled key falls back to 0 or false; the other properties have no default,
 * so code that constructs a Tenant must pass each one.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Tenant(
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "licenses")
    val licenses: Licenses? ,
    @Json(name = "logoUrl")
    val logoUrl: String?,
    @Json(name = "mfaEnabled")
    val mfaEnabled: Boolean? = false,
    @Json(name = "name")
    val name: String?,
    @Json(name = "profileImage")
    val profileImage: String?,
    @Json(name = "settings")
    val settings: Settings?,
    @Json(name = "tenantKey")
    val tenantKey: String?,
    @Json(name = "tenantType")
    val tenantType: String?
) : Parcelable
