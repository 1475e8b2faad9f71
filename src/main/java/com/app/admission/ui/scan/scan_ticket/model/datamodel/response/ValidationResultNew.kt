/*
 * Wraps an optional ValidationResultDataNew under the JSON key result; parse reads a string with
 * Gson directly into ValidationResultDataNew.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.google.gson.Gson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationResultNew(@Json(name = "result") var validationResult: ValidationResultDataNew?= null) {
    companion object {
        fun parse(json: String?): Any? = Gson().fromJson(json, ValidationResultDataNew::class.java)
    }
}
