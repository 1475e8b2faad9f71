/*
 * Holds the parsed reply to a membership activation call: a type tag plus a nested Result with a
 * validity flag, a message and a broken rule name, all nullable and defaulting to null.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateMembershipResponse(
    @Json(name = "\$type") var `$type`: String? = null,
    @Json(name = "result") var result: Result? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "\$type") var `$type`: String? = null,
        @Json(name = "isValid") var isValid: Boolean? = null,
        @Json(name = "message") var message: String? = null,
        @Json(name = "brokenRuleName") var brokenRuleName: String? = null
    )
}
