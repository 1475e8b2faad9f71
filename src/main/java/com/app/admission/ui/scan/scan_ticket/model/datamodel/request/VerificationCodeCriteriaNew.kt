/*
 * Holds a nullable card number and code under lowercase JSON keys; both default to null when a key
 * is absent.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationCodeCriteriaNew(
    @Json(name = "cardNumber") var cardNumber: String? = null,
    @Json(name = "code") var code: String? = null
)
