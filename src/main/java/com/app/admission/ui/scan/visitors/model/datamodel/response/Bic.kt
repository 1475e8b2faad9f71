/*
 * Holds bank identifier data from JSON. The bank, country and bic fields are typed Any?, so their
 * JSON shape is left open.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bic(
  @Json(name = "\$type") var `$type`: String? = null,
  @Json(name = "id") var id: String? = null,
  @Json(name = "bank") var bank: Any? = null,
  @Json(name = "country") var country: Any? = null,
  @Json(name = "bic") var bic: Any? = null
)
