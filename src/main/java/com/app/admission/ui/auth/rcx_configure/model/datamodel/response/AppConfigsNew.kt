/*
 * Holds one application configuration record from JSON: id, application id, application name and a
 * configuration string, each nullable and null by default.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigsNew(

	@Json(name = "id")
	val id: String? = null,

	@Json(name = "applicationId")
	val applicationId: String? = null,

	@Json(name = "configuration")
	val configuration: String? = null,

	@Json(name = "applicationName")
	val applicationName: String? = null
)
