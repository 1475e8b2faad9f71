package com.renvanor.smd.webservicecalls.request.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Includes the entities for POJO with ID and the included [ZoneIncludes]
 */
class ZoneCriteria {
    @Expose
    @SerializedName("Id")
    var Id : String? = null

    /**
     * This key is lowercase "includes", while the Criteria classes send "Includes".
     */
    @Expose
    @SerializedName("includes")
    var includes : ZoneIncludes? = null
}
