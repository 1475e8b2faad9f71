/*
 * Serializable wrapper for the devaluateSubscriptionResult key, which holds a
 * DevaluateSubResultData.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.entities.DevaluateSubResultData

import java.io.Serializable

class DevaluateSubResult : Serializable {
    /**
     * The blank line does not detach these annotations; they still apply to the property below.
     */
    @Expose
    @SerializedName("devaluateSubscriptionResult")

    var devaluateSubResultData: DevaluateSubResultData? = null
        private set

    companion object {
        /**
         * Builds a new Gson per call and returns Any?, so callers must cast. A null json gives
         * null.
         */
        fun parse(json: String?): Any? {
            return Gson().fromJson(json, DevaluateSubResult::class.java)
        }
    }
}
