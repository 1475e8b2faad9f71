/*
 * Holds a zone's id, type, name and visitor count from JSON, with the $type key bound to type.
 * Each property is nullable and defaults to an empty string or zero.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZoneSummary(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "\$type")
    val type: String? = "",
    @Json(name = "zoneName")
    val zoneName: String? = "",
    @Json(name = "zoneVisitors")
    val zoneVisitors: Int? = 0,
)
