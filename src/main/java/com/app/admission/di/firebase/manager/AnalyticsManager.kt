/*
 * Wraps FirebaseAnalytics so callers name events and user properties by enum constant rather than
 * raw strings. Each method converts the constant with toString and forwards the result to
 * Firebase, so UserProperty keys and Value payloads arrive lowercased.
 */
package com.app.admission.di.firebase.manager

import com.app.admission.di.firebase.enums.EventName
import com.app.admission.di.firebase.enums.UserProperty
import com.app.admission.di.firebase.enums.Value
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import javax.inject.Inject

/**
 * Has an injectable constructor, but AnalyticsModule also builds it and scopes that binding as a
 * singleton.
 */
class AnalyticsManager @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) {
    /**
     * Logs an app event.
     */
    fun logEvent(eventName: EventName, value: String) {
        val builder = ParametersBuilder()
        // Every event carries its payload under a single parameter named value.
        builder.param("value", value)
        firebaseAnalytics.logEvent(eventName.toString(), builder.bundle)
    }

    /**
     * Logs an app event.
     */
    fun logEvent(eventName: EventName, value: Value) {
        val builder = ParametersBuilder()
        // Value arrives lowercased, so SUCCESS is logged as success.
        builder.param("value", value.toString())
        firebaseAnalytics.logEvent(eventName.toString(), builder.bundle)
    }

    /**
     * Sets the value of a user property.
     */
    fun setUserProperty(userProperty: UserProperty, value: String) {
        // The key is lowercased with the root locale, so WEB_SHOP_ID is stored as web_shop_id.
        firebaseAnalytics.setUserProperty(userProperty.toString(), value)
    }

    /**
     * Sets the value of a user property.
     */
    fun setUserProperty(userProperty: UserProperty, value: Value) {
        firebaseAnalytics.setUserProperty(userProperty.toString(), value.toString())
    }

    /**
     * Sets the user ID property.
     */
    fun setUserId(value: String) {
        firebaseAnalytics.setUserId(value)
    }
}
