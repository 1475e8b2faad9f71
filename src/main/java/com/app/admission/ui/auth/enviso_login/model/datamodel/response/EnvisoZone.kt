/*
 * Holds a zone's optional id and name plus a selection flag that defaults to false; it is
 * Parcelable, so it can travel in Android bundles and intents.
 */
package com.app.admission.ui.auth.enviso_login.model.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EnvisoZone(
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "isSelected")
    var isSelected : Boolean = false

) : Parcelable
