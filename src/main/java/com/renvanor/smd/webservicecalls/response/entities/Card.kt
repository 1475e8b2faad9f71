/*
 * Gson model of a card with its peripheral, linked person cards and guests; it is Serializable, so
 * it can be passed as a whole object.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class Card : Serializable {
    /**
     * The escaped dollar stops Kotlin from reading $type as a string template, so the JSON key is
     * literally $type, and the backticks allow that same name for the property.
     */
    @SerializedName("\$type")
    @Expose
    var `$type`: String? = null

    @SerializedName("id")
    @Expose
    val id: String? = null

    @SerializedName("number")
    @Expose
    var number: String? = null

    @SerializedName("cardNumber")
    @Expose
    val cardNum: String? = null

    @SerializedName("blocked")
    @Expose
    val isBlocked = false

    @SerializedName("peripheralString")
    @Expose
    val peripheral: Peripheral? = null

    /**
     * Starts as an empty mutable list, which stays in place when the JSON has no personCards.
     */
    @SerializedName("personCards")
    @Expose
    val personCard: MutableList<PersonCard> = ArrayList()

    @SerializedName("guests")
    @Expose
    var guests: List<GuestDetails>? = null

}
