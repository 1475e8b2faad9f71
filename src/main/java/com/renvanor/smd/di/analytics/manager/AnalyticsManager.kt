/*
 * Wraps Firebase Analytics so callers pass enums instead of raw strings. Events carry one
 * parameter, always keyed "value". User properties are named by the lowercased UserProperty text.
 * Each method has an overload that takes a Value enum and sends its lowercased text.
 */
package com.renvanor.smd.di.analytics.manager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.renvanor.smd.di.analytics.enums.EventName
import com.renvanor.smd.di.analytics.enums.UserProperty
import com.renvanor.smd.di.analytics.enums.Value

import javax.inject.Inject

class AnalyticsManager @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) {

    /**
     * The event name is whatever EventName.toString() returns.
     */
    fun logEvent(eventName: EventName, value: String) {
        firebaseAnalytics.logEvent(eventName.toString()) {
            param("value", value)
        }
    }

    /**
     * Sends the same event shape as the String overload, using value.toString(), e.g. SUCCESS
     * becomes "success".
     */
    fun logEvent(eventName: EventName, value: Value) {
        firebaseAnalytics.logEvent(eventName.toString()) {
            param("value", value.toString())
        }
    }

    /**
     * The property is set under the lowercased enum name, e.g. EMAIL is set as "email".
     */
    fun setUserProperty(userProperty: UserProperty, value: String) {
        firebaseAnalytics.setUserProperty(userProperty.toString(), value)
    }

    fun setUserProperty(userProperty: UserProperty, value: Value) {
        firebaseAnalytics.setUserProperty(userProperty.toString(), value.toString())
    }
}
