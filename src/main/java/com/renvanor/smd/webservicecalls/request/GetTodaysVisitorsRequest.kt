/*
 * The keys differ in case: the context goes under lowercase context, but the Criteria filter goes
 * under capitalized Criteria. Both start null.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.Criteria
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext

class GetTodaysVisitorsRequest {

    @SerializedName("context")
    @Expose
    var context: ServiceContext? = null

    @SerializedName("Criteria")
    @Expose
    var criteria: Criteria? = null
}
