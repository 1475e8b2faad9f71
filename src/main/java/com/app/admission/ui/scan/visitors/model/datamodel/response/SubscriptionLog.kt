/*
 * Holds one subscription log entry parsed from JSON. Every property is nullable and defaults to
 * null, so any key may be missing or null. SubscriptionLogJsonAdapter reads and writes it, using
 * each @Json annotation as the JSON key.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Backticks allow the property name `$type`. The escaped dollar in its annotation makes the JSON
 * key the literal text $type rather than a string template.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionLog(
    @Json(name = "\$type")
    var `$type`: String? = null,
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "subscriptionId")
    var subscriptionId: String? = null,
    @Json(name = "creationDate")
    var creationDate: String? = null,
    @Json(name = "logType")
    var logType: Int? = null,
    @Json(name = "subType")
    var subType: Int? = null,
    @Json(name = "numberOfTurns")
    var numberOfTurns: Int? = null,
    @Json(name = "remainingTurns")
    var remainingTurns: Int? = null,
    @Json(name = "remainingDays")
    var remainingDays: Int? = null,
    @Json(name = "card")
    var card: Card? = null,
    @Json(name = "personId")
    var personId: String? = null,
    @Json(name = "person")
    var person: TodaysVisitorsResponsePerson? = null,
    @Json(name = "division")
    var division: Division? = null,
    @Json(name = "personBase")
    var personBase: PersonBase? = null,
    @Json(name = "subscriptionName")
    var subscriptionName: String? = null
)
