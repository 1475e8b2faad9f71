/*
 * Models a JSON object as mutable properties that Moshi maps to the keys named in each @Json
 * annotation; a missing list key gives an empty list, and any other missing key gives null.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * SettingsJsonAdapter, generated for this class, applies these defaults whenever a key is missing.
 */
@JsonClass(generateAdapter = true)
data class Settings(

    @Json(name = "\$type")
    var `$type`: String? = null,

    @Json(name = "subcategories")
    var subcategories: List<Any> = arrayListOf(),

    @Json(name = "subscribeMailingList")
    var subscribeMailingList: Boolean? = null,

    @Json(name = "priceGroups")
    var priceGroups: List<Any> = arrayListOf(),

    @Json(name = "personLLVInfos")
    var personLLVInfos: List<Any> = arrayListOf(),

    @Json(name = "personLLVTransferHistories")
    var personLLVTransferHistories: List<Any> = arrayListOf(),

    @Json(name = "personLLVCurrentLessonGroups")
    var personLLVCurrentLessonGroups: List<Any> = arrayListOf(),

    @Json(name = "personChildCareInfo")
    var personChildCareInfo: Any? = null
)
