/*
 * Sends only a service context, under the capitalized key Context rather than the lowercase
 * context used elsewhere.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext

class GetReaderRequest {

    @SerializedName("Context")
    @Expose
    var context: ServiceContext? = null
}
