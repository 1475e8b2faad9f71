/*
 * Request model whose @Json annotations set JSON keys that differ from the property names, such as
 * ScannedBarCode for cardNumber; the generated adapter falls back to these declared defaults when
 * a key is absent.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DevaluateSubCriteriaNew(
    @Json(name = "ScannedBarCode")
    var cardNumber: String? = null,
    @Json(name = "ReaderId")
    var readerId: String? = null,
    @Json(name = "subscriptionId")
    var subId: String? = null,
    @Json(name = "IncludeImage")
    var isImage: Boolean = false,
    @Json(name = "EmployeeId")
    var empId: String? = null,
    @Json(name = "Markdowns")
    var markdowns: Int = 0,
    @Json(name = "IgnoreExclusionCalendar")
    var holiday: Boolean = false,
    @Json(name = "Includes")
    var includeDetail: Includes? = null
) {
    /**
     * Nested options object written under the Includes key; built without arguments, it requests
     * CultureEventInfo but not AdmissionImage.
     */
    @JsonClass(generateAdapter = true)
    data class Includes(
        @Json(name = "CultureEventInfo")
        var cultureEventInfo: Boolean = true,

        @Json(name = "AdmissionImage")
        var admissionImage: Boolean = false
        )
}
