/*
 * Holds an optional CardNew under the key card; Moshi reads it through its adapter, while parse
 * reads the same shape with Gson and returns it untyped.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.CardNew
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class GetCardResultNew(
    @SerializedName("card")
    var card : CardNew? = null,

) {
    companion object {
        fun parse(json: String?): Any? {
            return Gson().fromJson(json, GetCardResultNew::class.java)
        }
    }
}
