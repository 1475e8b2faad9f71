/*
 * Access reader parsed from JSON, plus one local selection flag.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Reader : Serializable {
    @SerializedName("accessWithoutSubscription")
    @Expose
    var accessWithoutSubscription: Boolean? = null
    @SerializedName("address")
    @Expose
    var address: String? = null
    @SerializedName("description")
    @Expose
    var description: String? = null
    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("number")
    @Expose
    var number: Int? = null
    @SerializedName("shortName")
    @Expose
    var shortName: String? = null
    @SerializedName("\$type")
    @Expose
    var `$type`: String? = null
    /**
     * Has no annotations, so a Gson set to require Expose skips it; otherwise it matches a JSON
     * key isSelected. Kotlin names the accessors isSelected and setSelected.
     */
    var isSelected: Boolean = false
}
