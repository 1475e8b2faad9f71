/*
 * Holds the serviceVersion string as version; Gson sets it directly, and callers can only read it.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Wsdl {



    @SerializedName("serviceVersion")
    @Expose
    var version: String? = null
        private set
}
