/*
 * Holds an article in the response models: a checkTurnsPerPeriod flag that defaults to false and
 * an optional name, parcelable for Android and mapped to JSON by Moshi.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ArticleNew(
        @field:Json(name = "checkTurnsPerPeriod")
        var checkTurnsPerPeriod: Boolean = false,
        @field:Json(name = "name")
        var name: String? = null) : Parcelable
