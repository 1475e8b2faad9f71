/*
 * Gson criteria made of four optional string identifiers, sent under capitalized keys; Gson by
 * default leaves out any field still null.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscriptionRefusationLogCriteria {
    @Expose
    @SerializedName("EmployeeId")
    var EmployeeId: String? = null

    @Expose
    @SerializedName("PersonCardId")
    var personCardId: String? = null

    @Expose
    @SerializedName("ReaderId")
    var readerId: String? = null

    @Expose
    @SerializedName("SubscriptionId")
    var SubscriptionId: String? = null
}
