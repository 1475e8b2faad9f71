/*
 * Gson model of a zone's visitor limits and counts; it has no no-arg constructor, so Gson
 * allocates it without running one, and counts missing from the JSON stay 0.
 */
package com.renvanor.smd.webservicecalls.response.accesszone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Occupancy(
        @SerializedName("maxVisitors")
        @Expose
        val maxVisitors: Int,
        @SerializedName("maxVisitorsPerDay")
        @Expose
        val maxVisitorsPerDay: Int,
        @SerializedName("visitorsToday")
        @Expose
        val visitorsToday: Int,
        @SerializedName("visitorsCurrent")
        @Expose
        val visitorsCurrent: Int)
