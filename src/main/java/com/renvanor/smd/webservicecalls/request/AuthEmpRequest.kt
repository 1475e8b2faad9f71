/*
 * Pairs a service context with credentials as one Gson body under the lowercase keys context and
 * credentials. Either field stays null until a caller assigns it.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.Credentials
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext

class AuthEmpRequest {

    @SerializedName("context")
    @Expose
    var context: ServiceContext? = null

    @SerializedName("credentials")
    @Expose
    var credentials: Credentials? = null
}
