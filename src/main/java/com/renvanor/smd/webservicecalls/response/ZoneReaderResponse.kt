/*
 * Holds the access zones read from the accessZones key; parse builds one with Gson and returns
 * Any?, which callers must cast.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.accesszone.AccessZone

class ZoneReaderResponse {

    /**
     * This property has no backing field, so toJson skips it and does not recurse; the JSON is
     * built anew on each read.
     */
    val stringFormat: String
        get() = Gson().toJson(this)

    @SerializedName("accessZones")
    @Expose
    var accessZones: List<AccessZone> = ArrayList()

    companion object {
        fun parse(json: String?): Any? {
            return Gson().fromJson(json, ZoneReaderResponse::class.java)
        }
    }
}
