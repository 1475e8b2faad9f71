/*
 * Request body holding a service context and active-subscription criteria, serialized by Moshi
 * under the keys context and criteria; both default to null.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveSubscriptionRequest(
    @Json(name = "context")
    var context: ServiceContextRequest? = null,
    @Json(name = "criteria")
    var criteria: CriteriaActiveSubscription? = null
)
