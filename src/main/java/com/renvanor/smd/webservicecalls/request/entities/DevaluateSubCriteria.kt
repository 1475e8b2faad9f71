/*
 * Holds the body of a devaluation request: subscription, employee, scanned code and reader ids,
 * plus flags and a markdown count. The count and flags start at 0 and false.
 */
package com.renvanor.smd.webservicecalls.request.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This class sends the request body for Devaluation Markdowns
 */
class DevaluateSubCriteria {
    @Expose
    @SerializedName("subscriptionId")
    var subId: String? = null

    @Expose
    @SerializedName("EmployeeId")
    var empId: String? = null

    @Expose
    @SerializedName("ScannedBarCode")
    var cardNumber: String? = null

    @Expose
    @SerializedName("ReaderId")
    var readerId: String? = null

    @Expose
    @SerializedName("IgnoreExclusionCalendar")
    var holiday = false

    /**
     * Inside this class Includes resolves to the nested class below, so this object carries only
     * CultureEventInfo and none of the package-level Includes flags.
     */
    @Expose
    @SerializedName("Includes")
    var includeDetail: Includes? = null

    @Expose
    @SerializedName("IncludeImage")
    var isImage = false

    @Expose
    @SerializedName("Markdowns")
    var markdowns = 0


    constructor() {}


     class Includes {
         @Expose
         @SerializedName("CultureEventInfo")
         var CultureEventInfo: Boolean = true

     }


}
