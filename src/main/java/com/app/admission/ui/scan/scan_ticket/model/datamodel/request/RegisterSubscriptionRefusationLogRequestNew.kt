/*
 * Holds the request body for logging a refused subscription: the refusal criteria under the key
 * Criteria and the service context under the capitalised key Context, both optional.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterSubscriptionRefusationLogRequestNew (
    @Json(name = "Criteria")
    var subscriptionRefusationLogCriteria: SubscriptionRefusationLogCriteriaNew? = null,

    @Json(name = "Context")
    var context: ServiceContextRequest? = null

)
