/*
 * Holds the parts of a person's name as PersonBase.name receives them: first, middle and last
 * names plus initials, each a nullable string.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TodaysVisitorsResponseName {
    @SerializedName("\$type")
    @Expose
    private var type: String? = null

    @SerializedName("first")
    @Expose
    var first: String? = null

    @SerializedName("initials")
    @Expose
    var initials: String? = null

    @SerializedName("last")
    @Expose
    var last: String? = null

    @SerializedName("middle")
    @Expose
    var middle: String? = null
}
