/*
 * Pairs a service context with a Criteria filter, both under the lowercase keys context and
 * criteria. Each stays null until a caller assigns it.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.Criteria
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext

class GetWsdlVersionRequest {

    @SerializedName("context")
    @Expose
    var context: ServiceContext? = null

    @SerializedName("criteria")
    @Expose
    var criteria: Criteria? = null
}
