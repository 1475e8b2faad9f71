/*
 * Wraps an optional DevaluateSubResultDataNew under the JSON key devaluateSubscriptionResult; it
 * is read by its generated Moshi adapter, is parcelable, and can also be parsed through Gson in
 * parse.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import android.os.Parcelable
import com.google.gson.Gson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true) @Parcelize
data class DevaluateSubResultNew(
    @Json(name = "devaluateSubscriptionResult")
    var devaluateSubResultData: DevaluateSubResultDataNew? = null
) : Parcelable {
    companion object {
        fun parse(json: String?): Any?
                = Gson().fromJson(json,DevaluateSubResultNew::class.java)
    }
}
