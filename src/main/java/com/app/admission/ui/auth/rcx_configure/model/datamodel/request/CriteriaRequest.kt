/*
 * Describes query criteria that Moshi serializes to JSON, with every property defaulted so a
 * caller sets only the filters one request needs. Each property's JSON key comes from its @Json
 * annotation, so the server sees those keys rather than the Kotlin names.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several keys differ from their property names: holiday is written as IgnoreExclusionCalendar,
 * subId as subscriptionId, and modifiedSince as ModifiedUntil. The non-null holiday, isBlocked
 * (default 0) and listForReader always carry a value, even when left at their defaults.
 */
@JsonClass(generateAdapter = true)
data class CriteriaRequest(
    @Json(name = "cardString")
    var card: String? = null,
    @Json(name = "IgnoreExclusionCalendar")
    var holiday: Boolean = false,
    @Json(name = "Id")
    var id: String? = null,
    @Json(name = "Includes")
    var includeDetail: Includes? = null,
    @Json(name = "IsBlocked")
    var isBlocked: Int = 0,
    @Json(name = "ListForReader")
    var listForReader: Boolean= false,
    @Json(name = "number")
    var number: String? = null,
    @Json(name = "userName")
    var username: String? = null,
    @Json(name = "subscriptionId")
    var subId: String? = null,
    @Json(name = "personCardId")
    var personCardId: String? = null,
    @Json(name = "CreatedFrom")
    var createdFrom: String? = null,
    @Json(name = "CreatedUntil")
    var createdUntil: String? = null,
    @Json(name = "Include")
    val includes: TodaysVisitorsRequestIncludes? = null,
    @Json(name = "IncludeImage")
    var includeImage: Boolean? = null,
    @Json(name = "EmployeeId")
    var employeeId: String? = null,
    @Json(name = "ReaderId")
    var readerId: String? = null,
    @Json(name = "SubscriptionLogType")
    var subscriptionLogType: String? = null,
    @Json(name = "Paging")
    var paging: Paging? = null,
    @Json(name = "From")
    var from: String? = null,
    @Json(name = "Until")
    var until: String? = null,
    @Json(name = "ModifiedUntil")
    var modifiedSince: String? = null
)
