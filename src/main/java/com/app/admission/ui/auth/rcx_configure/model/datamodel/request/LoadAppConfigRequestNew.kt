/*
 * Request body pairing a service context with application-configuration search criteria, both
 * nullable and defaulting to null, serialized through a generated Moshi adapter.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoadAppConfigRequestNew(
    @Json(name = "context")
    var context: ServiceContextRequest? = null,
    @Json(name = "ApplicationConfigurationSearchCriteria")
    var appConfigSearchCriteria: AppConfigSearchCriteriaNew? = null
)
