/*
 * Serializes six boolean flags: Image, Inactive, Invalid, InvalidityReasons, Logs and PersonCards.
 * Each is a private val set to false with no setter, so an instance built here sends all six as
 * false.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IncludesFindSub {

    @SerializedName("Image")
    @Expose
    private val image = false

    @SerializedName("Inactive")
    @Expose
    private val inactive = false

    @SerializedName("Invalid")
    @Expose
    private val invalid = false

    @SerializedName("InvalidityReasons")
    @Expose
    private val invalidityReasons = false

    @SerializedName("Logs")
    @Expose
    private val log = false

    @SerializedName("PersonCards")
    @Expose
    private val personCards = false

}
