/*
 * Holds the page index, page size and optional sorting for a request under capitalised JSON names;
 * Sorting defaults to IsAscending false and an empty PropertyName.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Paging(
    @Json(name = "PageIndex")
    var pageIndex: Int,
    @Json(name = "PageSize")
    var pageSize: Int,
    @Json(name = "Sorting")
    var sorting: Sorting? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Sorting(
        @Json(name = "IsAscending")
        var IsAscending: Boolean = false,
        @Json(name = "PropertyName")
        var PropertyName: String = "",
    )
}
