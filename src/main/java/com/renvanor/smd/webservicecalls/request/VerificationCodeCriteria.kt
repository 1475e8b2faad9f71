/*
 * Gson criteria pairing a card number with a code, using lower camel case JSON keys; null fields
 * are left out by default.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerificationCodeCriteria {
        @Expose
        @SerializedName("cardNumber")
        var cardNumber: String? = null

        @Expose
        @SerializedName("code")
        var code: String? = null
    }
