/*
 * Request body that joins a service context and zone criteria with an occupancy window given as
 * two strings.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext
import com.renvanor.smd.webservicecalls.request.entities.ZoneCriteria

class ZoneRequest {

    @Expose
    @SerializedName("context")
    var context: ServiceContext? = null

    @Expose
    @SerializedName("criteria")
    var criteria: ZoneCriteria? = null

    /**
     * Both bounds are plain strings that nothing here parses or checks; Gson by default leaves out
     * either one if it is null.
     */
    @Expose
    @SerializedName("OccupancyFrom")
    var occupancyFrom: String? = null

    @Expose
    @SerializedName("OccupancyUntil")
    var occupancyUntil: String? = null
}
