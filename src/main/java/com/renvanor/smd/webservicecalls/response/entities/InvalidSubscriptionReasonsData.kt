/*
 * Holds one reason a subscription is invalid, built in code through one of three constructors
 * rather than parsed from JSON.
 */
package com.renvanor.smd.webservicecalls.response.entities

import java.io.Serializable

import kotlin.jvm.JvmField

class InvalidSubscriptionReasonsData : Serializable {
    @JvmField
    var reasonId: Int = 0
    @JvmField
    var reasonNameId: Int = 0
    @JvmField
    var status: Boolean = false
    var subscriptionID: String? = null
    var reason: String? = null



    constructor()

    /**
     * Fills only the subscription-keyed fields; reasonId and reasonNameId stay 0.
     */
    constructor(subscription_id: String?, status: Boolean, reason: String?) {
        this.subscriptionID=subscription_id
        this.status=status
        this.reason=reason
    }

    /**
     * Fills only the numeric ids; subscriptionID and reason stay null.
     */
    constructor(reasonId: Int, reasonNameId: Int, status: Boolean) {
        this.reasonId=reasonId
        this.reasonNameId=reasonNameId
        this.status=status
    }

    fun isStatus(): Boolean = status

}
