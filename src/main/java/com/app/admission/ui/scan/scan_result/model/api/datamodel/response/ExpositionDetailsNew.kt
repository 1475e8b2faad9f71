/*
 * Holds exposition details and their time periods as mutable, Serializable data classes whose
 * Moshi adapters are generated at build time.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ExpositionDetailsNew(
    @Json(name = "\$type")
    var `$type`: String? = null,

    @Json(name = "expositionId")
    var expositionId: String? = null,

    @Json(name = "expositionCode")
    var expositionCode: String? = null,

    @Json(name = "expositionName")
    var expositionName: String? = null,

    @Json(name = "periods")
    var periods: List<Period>? = null,

    @Json(name = "prices")
    var prices: List<String?>? = null,
): Serializable {
    @JsonClass(generateAdapter = true)
    data class Period(
        @Json(name = "\$type")
        var `$type`: String? = null,

        @Json(name = "from")
        var from: String? = null,

        @Json(name = "until")
        var until: String? = null,

        @Json(name = "occupancy")
        var occupancy: String? = null,
    ): Serializable
}
