/*
 * Holds one person record read from JSON and is Parcelable, so it can be passed between Android
 * components.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcelable
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.NameNew
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and defaults to null when its key is absent; the JSON key "picture"
 * fills pic, while "pictureUrl" is a separate field.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PersonNew(

        @Json(name = "name")
        var name: NameNew? = null,

        @Json(name = "picture")
        var pic: String? = null,

        @Json(name = "id")
        var id: String? = null,

        @Json(name = "address")
        var address: AddressNew? = null,

        @Json(name = "pictureUrl")
        var pictureUrl: String? = null

): Parcelable {


}
