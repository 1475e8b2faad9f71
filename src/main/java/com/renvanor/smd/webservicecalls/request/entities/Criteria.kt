/*
 * Holds the filter fields for a request body. Gson maps each property to the JSON key in its
 * annotation, and that key often differs from the property name. Nullable fields start null. The
 * Boolean flags and isBlocked are non-null and start at false and 0, so they have a value even
 * when never set. The nested Includes, TodaysVisitorsRequestIncludes and Paging objects add
 * sub-objects to the body.
 */
package com.renvanor.smd.webservicecalls.request.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.Paging
import com.renvanor.smd.webservicecalls.request.TodaysVisitorsRequestIncludes

/**
 * @category POJO | Entities
 */
class Criteria {
    /**
     * The property and the JSON key differ: card is written as cardString.
     */
    @Expose
    @SerializedName("cardString")
    var card: String? = null

    @Expose
    @SerializedName("userName")
    var username: String? = null

    @Expose
    @SerializedName("number")
    var number: String? = null

    @Expose
    @SerializedName("EmployeeId")
    var EmployeeId: String? = null

    @Expose
    @SerializedName("Id")
    var id: String? = null

    @Expose
    @SerializedName("From")
    var from: String? = null

    @Expose
    @SerializedName("Until")
    var until: String? = null

    /**
     * Written as IgnoreExclusionCalendar; being a non-null Boolean, it always has a value and is
     * false unless set.
     */
    @Expose
    @SerializedName("IgnoreExclusionCalendar")
    var holiday: Boolean = false

    @Expose
    @SerializedName("ListForReader")
    var listForReader: Boolean = false

    // Set only through deserialization; exposed read-only via getIncludes()
    @Expose
    @SerializedName("Include")
    private var Includes: TodaysVisitorsRequestIncludes? = null

    /**
     * Separate from the private field above, which uses the key Include while this one uses
     * Includes, so one body can carry both objects.
     */
    @Expose
    @SerializedName("Includes")
    var includeDetail: Includes? = null

    @Expose
    @SerializedName("IncludeImage")
    var IncludeImage:Boolean? = null

    @Expose
    @SerializedName("personCardId")
    var personCardId: String? = null
    @Expose
    @SerializedName("subscriptionId")
    var subId: String? = null

    @Expose
    @SerializedName("CreatedFrom")
    var CreatedFrom: String? = null

    @Expose
    @SerializedName("CreatedUntil")
    var CreatedUntil: String? = null

    /**
     * Sent as a JSON number, not a boolean, and stays 0 unless set.
     */
    @Expose
    @SerializedName("IsBlocked")
    var isBlocked: Int = 0

    @Expose
    @SerializedName("SubscriptionLogType")
    var SubscriptionLogType: String? = null

    @Expose
    @SerializedName("ReaderId")
    var ReaderId:String? = null

    @Expose
    @SerializedName("Paging")
    var paging: Paging? = null



    //************************getters*************************//
    fun getIncludes(): TodaysVisitorsRequestIncludes? {
        return Includes
    }




}
