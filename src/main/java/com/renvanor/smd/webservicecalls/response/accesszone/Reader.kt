/*
 * Gson model of one reader's id, description and short name, plus a client-side isSelected flag
 * with no serialization annotations that starts true.
 */
package com.renvanor.smd.webservicecalls.response.accesszone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Reader {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("shortName")
    @Expose
    var shortName: String? = null

    var isSelected = true
}
