/*
 * Carries picture data from a JSON response as a nullable byte array.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Picture(@Json(name = "bytes") var bytes:ByteArray? = null)
