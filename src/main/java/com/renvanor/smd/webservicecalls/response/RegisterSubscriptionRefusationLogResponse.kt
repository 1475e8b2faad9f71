/*
 * Maps the reply of the call that registers a subscription refusation log; its result is this
 * package's Result class, since nothing imports another one.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterSubscriptionRefusationLogResponse {

    @SerializedName("\$type")
    @Expose
    private var type: String? = null

    @SerializedName("result")
    @Expose
    var result: Result? = null
    companion object {
        /**
         * Returns Any?, so callers cast, and null input gives null.
         */
        fun parse(json: String?): Any? {
            return  Gson().fromJson<RegisterSubscriptionRefusationLogResponse>(
                json,
                RegisterSubscriptionRefusationLogResponse::class.java
            )
        }
    }

}
