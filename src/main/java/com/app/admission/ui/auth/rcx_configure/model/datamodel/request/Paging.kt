/*
 * Page index, size and optional sorting for a request, written under PascalCase JSON keys by
 * Moshi's generated adapter.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Paging(
  @Json(name = "PageIndex") var pageIndex: Int = 0,
  @Json(name = "PageSize") var pageSize: Int = 0,
  @Json(name = "Sorting") var sorting: Sorting? = null
) {
  /**
   * Left out of the JSON while null, since Moshi skips null fields by default.
   */
  @JsonClass(generateAdapter = true)
  data class Sorting(
    @Json(name = "IsAscending") var IsAscending: Boolean = false,
    @Json(name = "PropertyName") var PropertyName: String = ""
  )
}
