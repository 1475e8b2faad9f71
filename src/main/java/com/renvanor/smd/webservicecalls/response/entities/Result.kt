/*
 * Holds the service and storage versions returned by a version query.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {

    @SerializedName("serviceVersion")
    @Expose
    var serviceVersion: String? = null
    @SerializedName("storageVersion")
    @Expose
    var storageVersion: String? = null
    @SerializedName("\$type")
    @Expose
    private var `$type`: String? = null
}
