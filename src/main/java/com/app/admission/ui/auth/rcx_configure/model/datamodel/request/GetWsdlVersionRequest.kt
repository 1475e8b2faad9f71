/*
 * Pairs an optional service context with optional criteria; GetWsdlVersionRequestJsonAdapter maps
 * them under the keys context and criteria.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWsdlVersionRequest(
    @Json(name = "context")
    var context: ServiceContextRequest? = null,

    @Json(name = "criteria")
    var criteria: CriteriaRequest? = null
)
