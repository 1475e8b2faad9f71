/*
 * Gson model of one subscription log entry that links a subscription to its card, division and
 * person, giving the person both in full and as a PersonBase, plus counts of remaining turns and
 * days.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.entities.Card

class SubscriptionLog {
    @SerializedName("\$type")
    @Expose
    private var type: String? = null

    @SerializedName("card")
    @Expose
    var card: Card? = null

    /**
     * Kept as the raw JSON text; nothing here parses it into a date.
     */
    @SerializedName("creationDate")
    @Expose
    var creationDate: String? = null

    @SerializedName("division")
    @Expose
    var division: Division? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    /**
     * The numbers are nullable, so an absent key reads as null rather than 0.
     */
    @SerializedName("logType")
    @Expose
    var logType: Int? = null

    @SerializedName("numberOfTurns")
    @Expose
    var numberOfTurns: Int? = null

    @SerializedName("person")
    @Expose
    var person: TodaysVisitorsResponsePerson? = null

    @SerializedName("personBase")
    @Expose
    var personBase: PersonBase? = null

    @SerializedName("personId")
    @Expose
    var personId: String? = null

    /**
     * Remaining days and turns are stored as sent; this class computes nothing from them.
     */
    @SerializedName("remainingDays")
    @Expose
    var remainingDays: Int? = null

    @SerializedName("remainingTurns")
    @Expose
    var remainingTurns: Int? = null

    @SerializedName("subType")
    @Expose
    var subType: Int? = null

    @SerializedName("subscriptionId")
    @Expose
    var subscriptionId: String? = null

    @SerializedName("subscriptionName")
    @Expose
    var subscriptionName: String? = null

}
