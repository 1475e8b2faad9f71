/*
 * Criteria object with a subscription id and an active flag, serialized under the capitalized keys
 * SubscriptionId and IsActive, both nullable.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CriteriaActiveSubscription(
    @Json(name = "SubscriptionId")
    var SubscriptionId: String? = null,
    @Json(name = "IsActive")
    var IsActive: Boolean? = null
)
