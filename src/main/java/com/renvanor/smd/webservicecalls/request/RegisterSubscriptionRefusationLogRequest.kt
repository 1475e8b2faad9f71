/*
 * Wraps a service context and a SubscriptionRefusationLogCriteria under the capitalized keys
 * Context and Criteria. The property name itself never appears in the JSON.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext

class RegisterSubscriptionRefusationLogRequest {

    @SerializedName("Context")
    @Expose
    var context: ServiceContext? = null

    @SerializedName("Criteria")
    @Expose
    var subscriptionRefusationLogCriteria: SubscriptionRefusationLogCriteria? = null
}
