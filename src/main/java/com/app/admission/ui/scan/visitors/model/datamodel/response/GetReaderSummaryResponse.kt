package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key is literally '$'type with the quote characters, so it matches only that exact name
 * and not a plain $type.
 */
@JsonClass(generateAdapter = true)
data class GetReaderSummaryResponse(
    @Json(name = "result") val result: Result? = Result(),
    @Json(name = "'\$'type") val type: String? = ""
)
