package com.renvanor.smd.webservicecalls.response.entities

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.SubscriptionWithInvalidityReasons
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only primary-constructor properties; this class has none, so its body fields
 * are not written to the parcel.
 */
@Parcelize
class DevaluateSubResultData : Parcelable{
    @Expose
    @SerializedName("devaluateSubscriptionState")
    @get:JvmName("getdevalSubState")
    var devalSubState: Int?=null
        /**
         * Only Gson sets this, through reflection; Kotlin code cannot assign it.
         */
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
}
