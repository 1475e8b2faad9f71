/*
 * Shop id, language and password for a request body, serialized by a Moshi-generated adapter;
 * every field is nullable.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceContextRequest(
  @Json(name = "shopId") var shopId: String?,
  @Json(name = "language") var language: String?,
  @Json(name = "Password") var password: String?
)
