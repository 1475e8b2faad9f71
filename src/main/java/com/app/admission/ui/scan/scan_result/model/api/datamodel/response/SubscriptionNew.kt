/*
 * Models one subscription record read from JSON through Moshi-generated adapters and passed
 * between Android components as a Parcelable. Date fields stay as raw strings and become Date
 * objects only when read, through DateUtils.getDate. Counters and check flags fall back to zero
 * and false when the JSON omits them.
 */
package com.app.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcelable
import com.renvanor.smd.utilities.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Some property names differ from their JSON keys: endDate reads "endDateTime", remainTurns reads
 * "remainingTurns" and card reads "personCards". The two lists default to empty mutable lists
 * rather than null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SubscriptionNew(
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "article")
    var article: ArticleNew?=null,
    @Json(name = "personId")
    var personId: String? = null,
    @Json(name = "person")
    var person: PersonNew?=null,
    @Json(name = "endDateTime")
    var endDate: String? = null,
    @Json(name = "creationDate")
    var creationDate: String? = null,
    @Json(name = "remainingTurns")
    var remainTurns: Long =0,
    @Json(name = "remainingDays")
    var remainingDays: Long=0,
    @Json(name = "checkPeriod")
    var checkPeriod :Boolean=false,
    @Json(name = "checkNumberOfTurns")
    var checkTurns :Boolean=false,
    @Json(name = "priceGroup")
    var priceGroup:PriceGroupNew?=null,
    @Json(name = "lastEntryDate")
    var lastEntryDate:String?=null,
    @Json(name = "extraInfo1")
    var extraInfo1:String?=null,
    @Json(name = "extraInfo2")
    var extraInfo2:String?=null,
    @Json(name = "extraInfo3")
    var extraInfo3:String?=null,
    @Json(name = "admissionImage")
    var admissionImage: AdmissionImage?=null,
    @Json(name = "admissionManualValidation")
    var admissionManualValidation:Boolean?=null,

    @Json(name = "invalidityReasons")
    var invalidityReasons: MutableList<Int> = mutableListOf(),
    @Json(name = "expositionDetails")
    var expositionDetails: ExpositionDetailsNew?=null,
    @Json(name = "personCards")
    var card:MutableList<PersonCardNew> = mutableListOf(),
) : Parcelable {
    // Getter-style access to the flag, which stays false unless the JSON sets it.
    fun isCheckPeriod(): Boolean = checkPeriod

    fun isCheckTurns(): Boolean = checkTurns

    // Parsed again on every read, and null when creationDate is null.
    val creationDate_2: Date? get() = creationDate?.let { DateUtils.getDate(it) }

    // Parses endDate, which holds the JSON "endDateTime" value, and returns null when it is
    // absent.
    fun endDateFormatted(): Date? = endDate?.let { DateUtils.getDate(it) }

    // Nested image payload pairing raw bytes with their contentType; both are null when absent.
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class AdmissionImage(
        @Json(name = "bytes")
        var bytes: ByteArray?=null,
        @Json(name = "contentType")
        var contentType: String?=null
    ) : Parcelable

}
