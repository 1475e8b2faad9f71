/*
 * Gson model of one application's configuration entry, with the configuration as a single string;
 * Gson fills the val fields through reflection, although they have no setters.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppConfigs {
    @SerializedName("id")
    @Expose
    val id: String? = null

    @SerializedName("applicationId")
    @Expose
    val applicationId: String? = null

    @SerializedName("applicationName")
    @Expose
    val applicationName: String? = null

    @SerializedName("configuration")
    @Expose
    val configuration: String? = null
}
