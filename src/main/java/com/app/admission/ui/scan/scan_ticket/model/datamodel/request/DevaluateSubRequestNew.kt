/*
 * Holds the request body for devaluating a subscription: a service context and the devaluate
 * criteria, both optional and null by default.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DevaluateSubRequestNew (
    @Json(name = "context")
    var context : ServiceContextRequest? = null,

    @Json(name = "devaluateSubscriptionCriteria")
    var devaluateSubCriteria : DevaluateSubCriteriaNew? = null

)
