/*
 * Subscription search reply: a success flag, a message and the list of subscriptions. parse builds
 * it with a plain Gson.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.entities.Subscription

class FindSubscriptionResult {
    /**
     * Reads the JSON key spelled succes. Gson runs the no-arg constructor, so this stays true when
     * the key is absent.
     */
    @SerializedName("succes")
    var isSuccess: Boolean = true
    @SerializedName("message")
    var message: String? = null

    /**
     * Starts as an empty list, so an absent key leaves it empty rather than null.
     */
    @Expose
    @SerializedName("subscriptions")
    var subscriptions: MutableList<Subscription> = ArrayList()

    companion object {
        fun parse(json: String?): Any? {
            return Gson().fromJson(json, FindSubscriptionResult::class.java)
        }
    }

}
