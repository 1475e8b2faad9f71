package com.app.admission.di.firebase.manager

import com.app.admission.di.firebase.enums.CustomKey
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CrashlyticsManager @Inject constructor(
    private val crashlytics: FirebaseCrashlytics
) {

    /**
     * Sets a custom string value to be associated with the given key.
     */
    fun setCustomKey(customKey: CustomKey, value: String) {
        crashlytics.setCustomKey(customKey.toString(), value)
    }

    /**
     * Logs a message to the crash report
     */
    fun logScreenName(screenName: String) {
        crashlytics.log(screenName)
    }
}
