/*
 * Price group metadata parsed by Gson. Unlike the neighbouring entities, it is not Serializable.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PriceGroup {

    @SerializedName("id")
    @Expose
     val id: String? = null
    @SerializedName("code")
    @Expose
     val code: String? = null
    /**
     * A primitive Int, so an absent key leaves 0 instead of null.
     */
    @SerializedName("type")
    @Expose
     val type: Int = 0
    @SerializedName("name")
    @Expose
     val name: String? = null
    /**
     * These loyalty fields are private with no accessors; Gson fills them through reflection.
     */
    @SerializedName("genLoyaltyActive")
    @Expose
    private val genLoyaltyActive: Boolean = false
    @SerializedName("genLoyaltyProfile")
    @Expose
    private val genLoyaltyProfile: String? = null
    @SerializedName("genLoyaltyProfileCheck")
    @Expose
    private val genLoyaltyProfileCheck: Boolean = false
    @SerializedName("\$type")
    @Expose
     val `$type`: String? = null
}
