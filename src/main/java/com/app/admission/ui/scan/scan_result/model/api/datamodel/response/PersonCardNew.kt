package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Defaults of null let the adapter fill any absent key; card and person are parsed by their own
 * adapters.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PersonCardNew(
    @Json(name = "id") var id: String? = null,
    @Json(name = "card") var card: CardNew? = null,
    @Json(name = "person") var person: PersonNew? = null,
    @Json(name = "personId") var personId: String? = null,
) : Parcelable
