/*
 * Wrapper for the card key. The card can only be set through Gson reflection.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.entities.Card

class GetCardResult{
    @Expose
    @SerializedName("card")
    var card: Card? = null
        private set

    companion object {
        /**
         * Builds a new Gson per call and returns Any?, so callers must cast. A null json gives
         * null.
         */
        fun parse(json: String?): Any? {
            return Gson().fromJson(json, GetCardResult::class.java)
        }
    }
}
