/*
 * Holds the nullable validation flag read from and written to the JSON key isValid.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationResultDataNew(
    @Json(name = "isValid") var isValid: Boolean? = null
)
