/*
 * Gson-mapped, Java-serializable postal address from the web service. Each property reads one JSON
 * key and starts null, so any key missing from the response stays null.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Address : Serializable {
    /**
     * Maps the literal JSON key $type. The backslash only escapes the dollar sign inside the
     * Kotlin string.
     */
    @Expose
    @SerializedName("\$type")
    var `$type`: String? = null

    /**
     * This and the other private fields have no accessors, so only Gson reflection reads or writes
     * them.
     */
    @Expose
    @SerializedName("box")
    private var box: String? = null

    @Expose
    @SerializedName("country")
    private var country: String? = null

    @Expose
    @SerializedName("locationName")
    private var locationName: String? = null

    @Expose
    @SerializedName("number")
    var number: String? = null

    @Expose
    @SerializedName("street")
    private var street: String? = null

    @Expose
    @SerializedName("town")
    private var town: String? = null

    @Expose
    @SerializedName("zipCode")
    private var zipCode: String? = null
}
