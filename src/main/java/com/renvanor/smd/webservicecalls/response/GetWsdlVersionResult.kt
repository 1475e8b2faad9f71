/*
 * Models the reply of the WSDL version call; the two init methods fill an instance directly,
 * without JSON, as a failure or a success.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.entities.Result

class GetWsdlVersionResult {
    @SerializedName("result")
    @Expose
    var result: Result? = null

    @SerializedName("message")
    var message: String? = null

    fun initWithFail() {
        result = null
        succes = false
        message = "ERROR"
    }

    /**
     * Builds a new entities Result whose serviceVersion is a fixed string.
     */
    fun initWithSuccess() {
        result = Result()
        result!!.serviceVersion = "6.3.0.0"
        succes = true
        message = "ERROR"
    }

    @SerializedName("succes")
    var succes: Boolean? = null
}
