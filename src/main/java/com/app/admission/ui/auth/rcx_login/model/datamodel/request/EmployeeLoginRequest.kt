/*
 * Serves as the request body for employee authentication, pairing a service context with
 * CredentialsNew; both are nullable, default to null and map to the keys context and credentials.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.request

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeLoginRequest(
        @Json(name = "context")
        var context: ServiceContextRequest? = null,
        @Json(name = "credentials")
        var credentials: CredentialsNew?= null
)
