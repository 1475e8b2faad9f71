/*
 * Holds the application configuration list from a response; Moshi reads it through its adapter,
 * while the companion parse reads the same JSON with Gson.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import com.google.gson.Gson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoadAppConfigResultNew(
    @Json(name = "applicationConfigurations")
    var applicationConfigurations: List<AppConfigsNew>?=null
) {
    companion object {
        fun parse(json: String?): Any? {
            return Gson().fromJson(json, LoadAppConfigResultNew::class.java)
        }
    }
}
