/*
 * Gson model of a validation outcome: an isValid flag, the name of a broken rule and a message.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {

    @SerializedName("\$type")
    @Expose
    private var type: String? = null

    @SerializedName("brokenRuleName")
    @Expose
    var brokenRuleName: String? = null

    /**
     * Nullable, so an absent key stays null, not false.
     */
    @SerializedName("isValid")
    @Expose
    var isValid: Boolean? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

}
