/*
 * Holds today's visitor reply: an optional type tag and the subscription logs, which default to an
 * empty list when absent.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetTodaysVisitorsResponse(
    @Json(name = "\$type") var `$type`: String? = null,
    @Json(name = "subscriptionLogs") var subscriptionLogs: List<SubscriptionLog> = mutableListOf()
)
