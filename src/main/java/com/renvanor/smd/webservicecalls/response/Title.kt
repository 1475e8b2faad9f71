/*
 * Gson model of a title entry with id, short name and description, all strings, plus a private
 * $type.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Title {

    @SerializedName("\$type")
    @Expose
    private var type: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("shortName")
    @Expose
    var shortName: String? = null
}
