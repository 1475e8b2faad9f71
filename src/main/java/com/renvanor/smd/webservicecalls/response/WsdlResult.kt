/*
 * Wraps a Wsdl under the JSON key result; parse builds it with Gson and returns Any?, so callers
 * must cast it to WsdlResult.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WsdlResult {



    @SerializedName("result")
    @Expose
    var result: Wsdl? = null
        private set

    companion object {
        fun parse(json: String?): Any? {
            return Gson().fromJson(json, WsdlResult::class.java)
        }
    }
}
