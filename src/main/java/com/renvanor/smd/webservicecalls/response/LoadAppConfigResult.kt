/*
 * Wraps the list of application configurations from a config reply.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.entities.AppConfigs

import java.util.ArrayList

class LoadAppConfigResult {
    @SerializedName("applicationConfigurations")
    @Expose
    var applicationConfigurations: ArrayList<AppConfigs>? = null

    companion object {
        fun parse(json: String?): Any? {
            return Gson().fromJson(json, LoadAppConfigResult::class.java)
        }
    }
}
