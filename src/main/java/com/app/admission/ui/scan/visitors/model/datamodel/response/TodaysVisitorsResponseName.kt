/*
 * Holds five nullable string name parts from JSON, each defaulting to null, so a JSON object may
 * leave out any of them.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodaysVisitorsResponseName(
    @Json(name = "\$type")
    var `$type`: String? = null,
    @Json(name = "first")
    var first: String? = null,
    @Json(name = "last")
    var last: String? = null,
    @Json(name = "middle")
    var middle: String? = null,
    @Json(name = "initials")
    var initials: String? = null,
)
