/*
 * Pairs a service context with an AppConfigSearchCriteria. The JSON key
 * ApplicationConfigurationSearchCriteria differs from the Kotlin name appConfigSearchCriteria.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext

class LoadAppConfigRequest {

    @SerializedName("context")
    @Expose
    var context: ServiceContext? = null

    @SerializedName("ApplicationConfigurationSearchCriteria")
    @Expose
     var  appConfigSearchCriteria: AppConfigSearchCriteria? = null

}
