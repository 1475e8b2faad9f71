/*
 * Holds a group entry with type tag, id, and untyped short name and description, all nullable and
 * defaulting to null.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Group(
    @Json(name = "\$type") var `$type`: String? = null,
    @Json(name = "id") var id: String? = null,
    @Json(name = "shortName") var shortName: Any? = null,
    @Json(name = "description") var description: Any? = null
)
