/*
 * Holds an optional list of application names, which Moshi reads and writes under the JSON key
 * ApplicationNames.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigSearchCriteriaNew(
    @Json(name = "ApplicationNames")
    var applicationNames: MutableList<String>? = null
) {
    /**
     * Changes this same instance and returns it.
     */
    infix fun setIncludes(applicationNames: MutableList<String>?) = apply {
        this.applicationNames = applicationNames
    }
}
