/*
 * Pairs a subscription id with a list of integer invalidity reasons; the class is Parcelable, and
 * the generated Moshi adapter parses it from JSON keys that differ from the property names.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class SubscriptionWithInvalidityReasonsNew(
    @Json(name = "subscriptionId")
    var subId: String? = null,

    @Json(name = "invalidityReasons")
    var invalidReason: MutableList<Int> = mutableListOf()
): Parcelable
