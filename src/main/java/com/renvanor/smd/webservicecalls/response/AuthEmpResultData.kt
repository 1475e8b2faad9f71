/*
 * Gson model of the employee authentication outcome: success flag, error code, the person's ids
 * and last login.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuthEmpResultData {
    @Expose
    @SerializedName("\$type")
    private var type: String? = null

    /**
     * Stays 0 when the key is absent.
     */
    @Expose
    @SerializedName("error")
    private var error: Int = 0

    @Expose
    @SerializedName("lastLoginDate")
    var lastLoginDate: String? = null
        private set

    /**
     * Untyped, so Gson fills it with its default maps, lists, strings or doubles.
     */
    @Expose
    @SerializedName("person")
    var person: Any? = null

    @Expose
    @SerializedName("personCardId")
    var personCardId: String? = null
        private set

    @Expose
    @SerializedName("personId")
    var personId: String? = null
        private set

    /**
     * Nullable, so an absent hasSucceeded key stays null instead of false.
     */
    @Expose
    @SerializedName("hasSucceeded")
    var success: Boolean? = null
        private set
}
