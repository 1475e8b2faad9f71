/*
 * Pairs a service context with a Criteria object under the lowercase keys context and criteria.
 * Each field stays null, and default Gson leaves it out, until it is set.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.Criteria
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext

class FindSubscriptionsRequest {
    @SerializedName("context")
    @Expose
    var context: ServiceContext? = null

    @SerializedName("criteria")
    @Expose
    var criteria: Criteria? = null
}
