/*
 * Holds the PersonCardNew list read from the personCards key, defaulting to an empty mutable list
 * when absent.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.PersonCardNew
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class GetFullCardResponseNew(
 	@Json(name = "personCards")
 	var cards: List<PersonCardNew> = mutableListOf(),
 )
