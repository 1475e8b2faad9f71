/*
 * Reply listing today's subscription logs. SubscriptionLog resolves from this same package, so no
 * import is needed.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetTodaysVisitorsResponse {
    @Expose
    @SerializedName("\$type")
    var `$type`: String? = null

    @Expose
    @SerializedName("subscriptionLogs")
    var subscriptionLogs = mutableListOf<SubscriptionLog>()


    companion object {
        // Builds a new Gson per call and returns Any?, so callers must cast. A null json gives
        // null.
        fun parse(json: String?): Any? {
            return Gson().fromJson(json, GetTodaysVisitorsResponse::class.java)
        }
    }
}
