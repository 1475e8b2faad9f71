/*
 * Pairs a subscription id with its invalidity reason codes and is Parcelable through @Parcelize.
 */
package com.renvanor.smd.webservicecalls.response

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@Parcelize
class SubscriptionWithInvalidityReasons() : Parcelable {

    @SerializedName("subscriptionId")
    @Expose
    var subId: String? = null
        /**
         * With a private setter, only Gson, writing by reflection, fills subId.
         */
        private set

    @SerializedName("invalidityReasons")
    @Expose
     val invalidReason: List<Int> = ArrayList()

}
