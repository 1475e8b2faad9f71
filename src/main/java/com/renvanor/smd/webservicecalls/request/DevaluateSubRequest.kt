/*
 * Wraps a service context with a DevaluateSubCriteria under the keys context and
 * devaluateSubscriptionCriteria. Both start null, and Gson by default leaves null fields out.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.DevaluateSubCriteria
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext

class DevaluateSubRequest {

    @SerializedName("context")
    @Expose
    var context: ServiceContext? = null

    @SerializedName("devaluateSubscriptionCriteria")
    @Expose
    var devaluateSubCriteria: DevaluateSubCriteria? = null
}
