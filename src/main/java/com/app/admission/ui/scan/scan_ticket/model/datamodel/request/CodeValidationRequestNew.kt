/*
 * Request body pairing a service context with verification-code criteria; the codeValid property
 * is read and written under the JSON key isValidVerificationCodeCriteria.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeValidationRequestNew(
    @Json(name = "context")
    var context: ServiceContextRequest? = null,
    @Json(name = "isValidVerificationCodeCriteria")
    var codeValid: VerificationCodeCriteriaNew? = null
)
