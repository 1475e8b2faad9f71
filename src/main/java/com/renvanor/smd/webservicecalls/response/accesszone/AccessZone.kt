/*
 * Gson model of an access zone with its occupancy counts and readers; isSelected and
 * isSelectedForVisitor are client-side flags that start as true and false.
 */
package com.renvanor.smd.webservicecalls.response.accesszone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccessZone {
    @SerializedName("id")
    @Expose
    val id: String? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("occupancy")
    @Expose
    var occupancy: Occupancy? = null

    @SerializedName("readers")
    @Expose
    var readers: List<Readers> = ArrayList()

    var isSelected = true

    var isSelectedForVisitor = false
}
