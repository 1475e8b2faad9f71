/*
 * First and last name of a person, nested under a Person's name key.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Name : Serializable {
    @SerializedName("first")
    @Expose
    val firstName: String = ""
    @SerializedName("last")
    @Expose
    val lastName: String? = null
}
