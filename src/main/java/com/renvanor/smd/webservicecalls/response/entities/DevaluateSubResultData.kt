/*
 * Gson model of a subscription devaluation result: a state code, the affected subscriptions, a
 * message, invalidity reasons and seat details for a culture event. A parcel round trip runs
 * toJson, writeString, readString and fromJson, so it carries exactly what Gson serializes.
 */
package com.renvanor.smd.webservicecalls.response.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.SubscriptionWithInvalidityReasons
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

/**
 * Parcelize writes only primary-constructor properties; this class has none, so its companion
 * parcels the body fields as the class's JSON.
 */
@Parcelize
class DevaluateSubResultData : Parcelable{
    /**
     * The private setter means that outside this class only Gson's reflective fill sets the state;
     * Java sees the getter as getdevalSubState.
     */
    @Expose
    @SerializedName("devaluateSubscriptionState")
    @get:JvmName("getdevalSubState")
    var devalSubState: Int?=null
        private set

    @Expose
    @SerializedName("subscriptions")
    var subscriptions: MutableList<Subscription> = ArrayList()

    @Expose
    @SerializedName("message")
    var message: String?=null
        private set

    @Expose
    @SerializedName("subscriptionWithInvalidityReasons")
    val invalidReason : MutableList<SubscriptionWithInvalidityReasons> = ArrayList()

    @Expose
    @SerializedName("cultureEventInfo")
    var cultureEventInfo:CultureEventInfo?=null

    /**
     * Row and seat number are read-only outside this class and are filled only by Gson.
     */
    @Parcelize
    class CultureEventInfo :Parcelable{
        @Expose
        @SerializedName("row")
        var row:String?=null
            private set

        @Expose
        @SerializedName("seatNumber")
        var seatNumber:String?=null
            private set
    }

    companion object : Parceler<DevaluateSubResultData> {
        override fun DevaluateSubResultData.write(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

        /**
         * Parses the string that write stored; both sides use Gson on the same class, so the
         * fields round-trip as JSON.
         */
        override fun create(parcel: Parcel): DevaluateSubResultData = Gson().fromJson(parcel.readString(), DevaluateSubResultData::class.java)
    }
}
