package com.app.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Includes for a today's visitors request.
 *
 * @property person Whether to include "Person"
 * @property personBase Whether to include "PersonBase"
 */
@JsonClass(generateAdapter = true)
data class TodaysVisitorsRequestIncludes(

    @Json(name = "Person")
    var person: Boolean,

    @Json(name = "PersonBase")
    var personBase: Boolean
)
