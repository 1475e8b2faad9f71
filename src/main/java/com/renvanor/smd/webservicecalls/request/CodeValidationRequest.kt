/*
 * Wraps a service context and a VerificationCodeCriteria. The Kotlin name codeValid maps to the
 * JSON key isValidVerificationCodeCriteria.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext

class CodeValidationRequest {

    @SerializedName("context")
    @Expose
    var context: ServiceContext? = null

    @SerializedName("isValidVerificationCodeCriteria")
    @Expose
    var codeValid: VerificationCodeCriteria? = null
}
