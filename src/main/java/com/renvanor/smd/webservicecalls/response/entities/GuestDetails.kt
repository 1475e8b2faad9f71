/*
 * Plain data holder for a guest's contact and address details, filled from JSON by Gson, which
 * matches each field to the key named in its SerializedName annotation. Every field is nullable,
 * so any key missing from the response leaves that field null.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GuestDetails : Serializable {

    @SerializedName("box")
    @Expose
    var box: String? = null
    @SerializedName("country")
    @Expose
    var country: String? = null
    @SerializedName("email")
    @Expose
    var email: String? = null
    @SerializedName("firstName")
    @Expose
    var firstName: String? = null
    @SerializedName("home")
    @Expose
    var home: String? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("newsletter")
    @Expose
    var newsletter: Boolean? = null
    /**
     * Typed as Any, so Gson keeps whatever JSON kind arrives: a quoted value becomes a String, and
     * a bare number becomes a Double, for example 12 reads back as 12.0.
     */
    @SerializedName("number")
    @Expose
    var number: Any? = null
    @SerializedName("street1")
    @Expose
    var street1: String? = null
    @SerializedName("street2")
    @Expose
    var street2: String? = null
    @SerializedName("zipCode")
    @Expose
    var zipCode: String? = null
    /**
     * The backslash stops Kotlin templating, so the JSON key matched is literally $type.
     */
    @SerializedName("\$type")
    @Expose
    var `$type`: String? = null

}
