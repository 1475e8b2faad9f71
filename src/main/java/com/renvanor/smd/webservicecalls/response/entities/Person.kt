/*
 * Person record parsed from JSON, bundling an id, a structured Name, an address and two picture
 * sources.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.Address
import java.io.Serializable

class Person : Serializable {
    @SerializedName("address")
    @Expose
    private val address: Address? = null
    @SerializedName("id")
    @Expose
    val id: String? = null
    @SerializedName("name")
    @Expose
    val name: Name? = null
    /**
     * Carries picture bytes inline, while pictureUrl below points to the image instead; either one
     * or both may be null.
     */
    @SerializedName("picture")
    @Expose
    val pic: Picture? = null
    @SerializedName("pictureUrl")
    @Expose
    val pictureUrl: String? = null
}
