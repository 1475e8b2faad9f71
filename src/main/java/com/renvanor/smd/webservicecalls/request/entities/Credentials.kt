/*
 * Holds the login fields that Gson reads and writes under the keys username, password and email;
 * each field starts null.
 */
package com.renvanor.smd.webservicecalls.request.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @category POJO | Entities
 * @see [EnvisoLoginRequest]
 */
class Credentials {
    @Expose
    @SerializedName("username")
    var username: String? = null

    @Expose
    @SerializedName("password")
    var password: String? = null

    @Expose
    @SerializedName("email")
    var email : String? = null
}
