/*
 * Lists optional data sections that a request asks to add, each as a JSON boolean under the key in
 * its annotation. Every flag starts false, so a new instance asks for nothing extra until a caller
 * sets the flags it needs. Criteria embeds it under the key Includes.
 */
package com.renvanor.smd.webservicecalls.request.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Includes {
    @Expose
    @SerializedName("Image")
    var image: Boolean = false
    @Expose
    @SerializedName("IncludeGuestDetails")
    var includeGuestDetails: Boolean = false
    @Expose
    @SerializedName("IncludeUserProfileImage")
    var includeProfileImage: Boolean = false
    @Expose
    @SerializedName("Person")
    var person: Boolean = false
    @Expose
    @SerializedName("PersonBase")
    var personBase: Boolean = false
    @Expose
    @SerializedName("PersonCards")
    var personCards: Boolean = false
    @Expose
    @SerializedName("PriceGroup")
    var PriceGroup: Boolean = false
    /**
     * Separate from the IncludeImage key that Criteria holds at its own top level.
     */
    @Expose
    @SerializedName("IncludeImage")
    var IncludeImage: Boolean = false
    @Expose
    @SerializedName("Logs")
    var log: Boolean = false
    @Expose
    @SerializedName("Inactive")
    var inactive: Boolean = false
    @Expose
    @SerializedName("InvalidityReasons")
    var invalidityReasons: Boolean = false
    @Expose
    @SerializedName("Invalid")
    var invalid: Boolean = false
    @Expose
    @SerializedName("PersonDetails")
    var personDetails : Boolean = false
    @Expose
    @SerializedName("PersonImage")
    var personImage : Boolean = false

    /**
     * The key starts in lowercase unlike the others, and Gson matches keys by exact case.
     */
    @Expose
    @SerializedName("includePersonDetails")
    var includePersonDetail : Boolean = false

    @Expose
    @SerializedName("ExpositionInfo")
    var expositionInfo : Boolean = false

}
