/*
 * Pairs a service context with a Criteria filter, serialized under the lowercase keys context and
 * criteria. Both stay null until assigned.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.Criteria
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext

class GetCardRequest {

    @SerializedName("context")
    @Expose
    var context: ServiceContext? = null

    @SerializedName("criteria")
    @Expose
    var criteria: Criteria? = null
}
