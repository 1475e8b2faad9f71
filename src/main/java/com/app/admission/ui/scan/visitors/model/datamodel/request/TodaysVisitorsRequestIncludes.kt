/*
 * Holds two flags that Moshi writes as "Person" and "PersonBase"; both must be present when read
 * back.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodaysVisitorsRequestIncludes(
  @Json(name = "Person") var person: Boolean,
  @Json(name = "PersonBase") var personBase: Boolean
)
