/*
 * Holds the search request body: a service context and criteria, both optional and null by
 * default, which Moshi maps to the JSON keys context and criteria through
 * FindSubscriptionsRequestNewJsonAdapter.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.request

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.CriteriaRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FindSubscriptionsRequestNew(
        @Json(name = "context")
        var context: ServiceContextRequest? = null,
        @Json(name = "criteria")
        var criteria: CriteriaRequest? = null) {
}
