/*
 * Gson model of a bank identifier record. Only $type and id are typed strings.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bic {
    @Expose
    @SerializedName("\$type")
    var `$type`: String? = null

    /**
     * Any? fields hold whatever Gson's untyped mapping produces for the value.
     */
    @Expose
    @SerializedName("bank")
    var bank: Any? = null

    @Expose
    @SerializedName("bic")
    var bic: Any? = null

    @Expose
    @SerializedName("country")
    var country: Any? = null

    @Expose
    @SerializedName("id")
    var id: String? = null
}
