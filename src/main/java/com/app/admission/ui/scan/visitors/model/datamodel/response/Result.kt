/*
 * Maps one JSON response result, through Moshi's generated adapter, to nullable fields that keep
 * their defaults when a key is absent.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "readerName")
    val readerName: String? = "",
    @Json(name = "\$type")
    val type: String? = "",
    @Json(name = "visitors")
    val visitors: Int? = 0,
    @Json(name = "zoneSummaries")
    val zoneSummaries: List<ZoneSummary>? = listOf()
)
