/*
 * Gson model of a person's settings: a mailing list flag, child care info and five lists whose
 * items stay untyped.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class Settings {
    @SerializedName("\$type")
    @Expose
    private var type: String? = null

    @SerializedName("personChildCareInfo")
    @Expose
    var personChildCareInfo: Any? = null

    @SerializedName("subscribeMailingList")
    @Expose
    var subscribeMailingList: kotlin.Boolean? = null

    /**
     * Each list starts empty, so a key missing from the JSON leaves an empty list, and items
     * arrive as generic Gson values such as maps, strings or Doubles.
     */
    @SerializedName("subcategories")
    @Expose
    var subcategories: List<Any> = ArrayList()

    @SerializedName("priceGroups")
    @Expose
    var priceGroups: List<Any> = ArrayList()

    @SerializedName("personLLVInfos")
    @Expose
    var personLLVInfos: List<Any> = ArrayList()

    @SerializedName("personLLVTransferHistories")
    @Expose
    var personLLVTransferHistories: List<Any> = ArrayList()

    @SerializedName("personLLVCurrentLessonGroups")
    @Expose
    var personLLVCurrentLessonGroups: List<Any> = ArrayList()
}
