/*
 * Gson model of an article. Private setters leave the filling to Gson reflection.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Article {
    /**
     * Stays false when the key is absent.
     */
    @Expose
    @SerializedName("checkTurnsPerPeriod")
    var checkTurnsPerPeriod: Boolean = false
        private set

    @Expose
    @SerializedName("name")
    var name: String? = null
        private set
}
