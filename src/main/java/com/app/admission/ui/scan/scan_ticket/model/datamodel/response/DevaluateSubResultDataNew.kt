/*
 * Holds the parsed result of a subscription devaluation response: a nullable state code and
 * message, the subscriptions list, optional seat details, and subscriptions paired with invalidity
 * reasons. Moshi maps each JSON key through the @Json name, and @Parcelize lets the object and its
 * nested seat info be passed in a Bundle.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import android.os.Parcelable
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.SubscriptionNew
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DevaluateSubResultDataNew(


    @Json(name = "devaluateSubscriptionState")
    var devalSubState: Int? = null,

    @Json(name = "message")
    var message: String? = null,


    @Json(name = "subscriptions")
    var subscriptions: List<SubscriptionNew?> = arrayListOf(),

    @Json(name = "cultureEventInfo")
    var cultureEventInfo: CultureEventInfo? = null,


    @Json(name = "subscriptionWithInvalidityReasons")
    var invalidReason: List<SubscriptionWithInvalidityReasonsNew> = arrayListOf()
) : Parcelable {

    fun getdevalSubState(): Int? = devalSubState

    /**
     * Seat number and row are kept as strings, so values pass through exactly as the JSON gives
     * them.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CultureEventInfo(
        @Json(name = "seatNumber")
        var seatNumber: String? = null,
        @Json(name = "row")
        var row: String? = null

    ) : Parcelable


}
