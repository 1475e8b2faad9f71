/*
 * Holds a postal address read from JSON. Every field is nullable and defaults to null, so absent
 * keys give null properties instead of errors.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
  @Json(name = "\$type") var `$type`: String? = null,
  @Json(name = "box") val box: String? = null,
  @Json(name = "country") val country: String? = null,
  @Json(name = "number") var number: String? = null,
  @Json(name = "street") val street: String? = null,
  @Json(name = "town") val town: String? = null,
  @Json(name = "zipCode") val zipCode: String? = null,
  @Json(name = "locationName") val locationName :String ? = null
)
