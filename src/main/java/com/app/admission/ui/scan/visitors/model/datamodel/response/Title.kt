/*
 * Holds a title record from JSON as four nullable string properties, each defaulting to null and
 * bound by @Json to its key.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Title {

    @Json(name = "\$type")
    var `$type`: String? = null

    @Json(name = "description")
    var description: String? = null

    @Json(name = "id")
    var id: String? = null

    @Json(name = "shortName")
    var shortName: String? = null

}
