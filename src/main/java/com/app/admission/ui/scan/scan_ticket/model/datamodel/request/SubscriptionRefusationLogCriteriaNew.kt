/*
 * Holds four nullable string IDs that serialize under capitalized keys such as "PersonCardId";
 * each defaults to null, so its adapter treats a missing key like a JSON null.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionRefusationLogCriteriaNew(
    @Json(name = "PersonCardId") var personCardId: String? = null,
    @Json(name = "ReaderId") var readerId: String? = null,
    @Json(name = "SubscriptionId") var SubscriptionId: String? = null,
    @Json(name = "EmployeeId") var EmployeeId: String? = null
)
