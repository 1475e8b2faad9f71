/*
 * Holds four boolean flags, all false by default, that ZoneCriteria nests under its lowercase
 * includes key; inactZone is written as InactiveZoneControl.
 */
package com.renvanor.smd.webservicecalls.request.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Includes Occupancy in [ZoneCriteria]
 */
class ZoneIncludes {
    @Expose
    @SerializedName("Occupancy")
    var occupancy : Boolean = false

    @Expose
    @SerializedName("EntranceReaders")
    var entranceReaders : Boolean = false

    @Expose
    @SerializedName("ExitReaders")
    var exitReaders : Boolean = false

    @Expose
    @SerializedName("InactiveZoneControl")
    var inactZone : Boolean = false
}
