/*
 * Holds one validation result: a validity flag, a message and a broken rule name, all nullable and
 * null by default; the JSON keys also appear in Gson @SerializedName annotations.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultNew(
    @SerializedName("\$type") var `$type`: String? = null,
    @SerializedName("isValid") var isValid: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("brokenRuleName") var brokenRuleName: String? = null,
    )
