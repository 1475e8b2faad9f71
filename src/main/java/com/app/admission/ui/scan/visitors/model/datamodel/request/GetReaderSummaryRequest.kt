/*
 * Request body pairing an optional ServiceContext under "Context" with an optional Criteria under
 * "Criteria".
 */
package com.app.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReaderSummaryRequest(
    @Json(name = "Context")
    var context: ServiceContext? = null,
    @Json(name = "Criteria")
    var criteria: Criteria? = null
)
