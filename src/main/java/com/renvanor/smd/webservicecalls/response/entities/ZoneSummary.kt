/*
 * Maps one zone's summary from JSON through Gson, binding each property to its annotated key.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZoneSummary {
    /**
     * The JSON key begins with a literal dollar sign, escaped so Kotlin does not read a template.
     */
    @SerializedName(value = "\$type")
    @Expose
    var `$type`: String? = null

    @SerializedName(value = "zoneId")
    @Expose
    var zoneId: String? = null

    @SerializedName(value = "zoneName")
    @Expose
    var zoneName: String? = null

    @SerializedName(value = "zoneVisitors")
    @Expose
    var zoneVisitors: Long = 0
}
