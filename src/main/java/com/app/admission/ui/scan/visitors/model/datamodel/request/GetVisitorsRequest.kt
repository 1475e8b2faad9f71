/*
 * Request body pairing an optional Criteria and ServiceContext, which Moshi serializes under the
 * keys "Criteria" and "context".
 */
package com.app.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetVisitorsRequest(
    @Json(name = "Criteria")
    var criteria: Criteria? = null,
    @Json(name = "context")
    var context: ServiceContext? = null,
)
