/*
 * Describes a peripheral device by id, code and description, read from JSON by Gson.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Peripheral : Serializable {
    @SerializedName("code")
    @Expose
    val code: String? = null
    @SerializedName("description")
    @Expose
    val description: String? = null
    @SerializedName("id")
    @Expose
    val id: String? = null
    /**
     * The only mutable field here; the rest are read-only once Gson fills them.
     */
    @SerializedName("\$type")
    @Expose
    var `$type`: String? = null
}
