/*
 * Holds the isValid flag, which is null when the key is absent; it cannot be set from outside, and
 * Gson fills the field directly.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidationResultData {



    @SerializedName("isValid")
    @Expose
    var isValid: Boolean? = null
        private set
}
