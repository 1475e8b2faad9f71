/*
 * Sets Crashlytics custom keys by enum rather than raw string. Keys take CustomKey's lowercased
 * text. Values come as a String, or as a Value enum converted to its lowercased text.
 */
package com.renvanor.smd.di.crashlytics.manager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvanor.smd.di.analytics.enums.Value
import com.renvanor.smd.di.crashlytics.enums.CustomKey

import javax.inject.Inject

class CrashlyticsManagerOld @Inject constructor(private val firebaseCrashlytics: FirebaseCrashlytics) {

    fun setCustomKey(customKey: CustomKey, value: String) {
        firebaseCrashlytics.setCustomKey(customKey.toString(), value)
    }

    /**
     * Reuses the analytics Value enum, so the same lowercase text appears in both Crashlytics and
     * Analytics.
     */
    fun setCustomKey(customKey: CustomKey, value: Value) {
        firebaseCrashlytics.setCustomKey(customKey.toString(), value.toString())
    }
}
