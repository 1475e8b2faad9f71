/*
 * Moshi model for the version result, mapping the literal JSON key $type to a backtick-named
 * property alongside the service and storage version strings.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWsdlVersionResult(
    @Json(name = "\$type")
    val `$type`: String? = null,
    @Json(name = "serviceVersion")
    var serviceVersion: String? = null,
    @Json(name = "storageVersion")
    var storageVersion: String? = null
)
