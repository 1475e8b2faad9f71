package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The person of a visitor's person card; PersonJsonAdapter reads and writes it. Every field is
 * optional and defaults to null; the JSON key "picture" maps to pic.
 */
@JsonClass(generateAdapter = true)
data class Person(
    @Json(name = "name") var name: Name? = null,
    @Json(name = "picture") var pic: Picture? = null,
    @Json(name = "id") var id: String? = null,
    @Json(name = "address") var address: Address? = null,
    @Json(name = "pictureUrl") var pictureUrl: String? = null
)
