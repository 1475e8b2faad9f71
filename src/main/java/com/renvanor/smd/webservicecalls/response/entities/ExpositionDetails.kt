/*
 * Gson model of an exposition with its prices and periods; it is Serializable together with its
 * inner Period class.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ExpositionDetails : Serializable {
    @SerializedName("\$type")
    @Expose
    var `$type`: String? = null

    @SerializedName("expositionId")
    @Expose
    var expositionId: String? = null

    @SerializedName("expositionName")
    @Expose
    var expositionName: String? = null

    @SerializedName("expositionCode")
    @Expose
    var expositionCode: String? = null

    /**
     * Elements are typed Any, so Gson fills them with its generic maps, lists, strings, numbers
     * and booleans; getPrices and setPrices give the only access.
     */
    @SerializedName("prices")
    @Expose
    private var prices: List<Any>? = null

    @SerializedName("periods")
    @Expose
    var periods: List<Period>? = null

    fun getPrices(): List<Any>? {
        return prices
    }

    fun setPrices(prices: List<Any>?) {
        this.prices = prices
    }

    /**
     * Inner class, so each Period references its enclosing ExpositionDetails, and Java
     * serialization of a Period also writes that outer object.
     */
    inner class Period : Serializable {
        @SerializedName("\$type")
        @Expose
        var `$type`: String? = null

        @SerializedName("from")
        @Expose
        var from: String? = null

        @SerializedName("until")
        @Expose
        var until: String? = null

        /**
         * Left untyped, so callers must check what Gson produced before using it.
         */
        @SerializedName("occupancy")
        @Expose
        var occupancy: Any? = null

    }
}
