/*
 * Moshi model for a WSDL version reply, with two helpers that overwrite its fields in place to a
 * failure or a success state.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWsdlVersionResponse(
    @Json(name = "result")
    var result: GetWsdlVersionResult? = null,
    @Json(name = "succes")
    var succes: Boolean? = null,
    @Json(name = "message")
    var message: String? = null
) {
    fun initWithFail() {
        result = null
        succes = false
        message = "ERROR"
    }

    fun initWithSuccess() {
        result = GetWsdlVersionResult()
        // The success path sets this fixed version string.
        result!!.serviceVersion = "6.3.0.0"
        succes = true
        message = "ERROR"
    }
}
