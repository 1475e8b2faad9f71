/*
 * Gson model of a division: contact details, a nested Address, and a credential typed with the
 * request-side Credentials class. Bank fields stay untyped.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.Credentials

class Division {
    @Expose
    @SerializedName("\$type")
    var `$type`: String? = null

    @Expose
    @SerializedName("address")
    var address: Address? = null

    /**
     * bankAccount, bic, comments and iban are Any?, so Gson fills them with maps, lists or
     * primitives rather than Bic or other typed models.
     */
    @Expose
    @SerializedName("bankAccount")
    var bankAccount: Any? = null

    @Expose
    @SerializedName("bic")
    var bic: Any? = null

    @Expose
    @SerializedName("comments")
    var comments: Any? = null

    @Expose
    @SerializedName("credential")
    var credential: Credentials? = null

    @Expose
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("fax")
    var fax: String? = null

    @Expose
    @SerializedName("iban")
    var iban: Any? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("phone")
    var phone: String? = null

    @Expose
    @SerializedName("website")
    var website: String? = null
}
