/*
 * Holds a card's Number and CardString JSON fields as private read-only properties that start
 * null.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardNumber {

    @SerializedName("Number")
    @Expose
    private val cardNumber: String? = null

    @SerializedName("CardString")
    @Expose
    private val cardString: String? = null

}
