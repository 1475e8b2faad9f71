/*
 * Holds a reader summary reply: a nested Result and a type tag, each falling back to its default
 * when absent.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReaderSummaryResponse(
    @Json(name = "result") val result: Result? = Result(),
    @Json(name = "\$type") val type: String? = ""
)
