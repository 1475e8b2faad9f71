/*
 * A Parcelable result that holds a subscription list, a success flag read from the key succes, and
 * an optional message. Moshi reads and writes it through FindSubscriptionResultNewJsonAdapter.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcelable
import com.google.gson.Gson
import com.renvanor.smd.webservicecalls.response.FindSubscriptionResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class FindSubscriptionResultNew(
    @Json(name = "subscriptions")
    var subscriptions: List<SubscriptionNew> = ArrayList(),
    @Json(name = "succes")
    var isSuccess: Boolean = true,
    @Json(name = "message")
    var message: String? = null
) : Parcelable {

    /**
     * Builds a new Gson instance and returns a FindSubscriptionResult as Any?, not this class.
     */
    fun parse(json: String?): Any? {
        return Gson().fromJson(
            json,
            FindSubscriptionResult::class.java
        )
    }

}
