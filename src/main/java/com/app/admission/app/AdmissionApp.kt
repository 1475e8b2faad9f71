/*
 * Application class whose companion holds one process-wide flag recording whether scanning has
 * started.
 */
package com.app.admission.app

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
open class AdmissionApp : Hilt_AdmissionApp() {

    companion object {
        @JvmField
        var isScannedStarted = false

        fun setScannedStarted(value: Boolean) {
            isScannedStarted = value
        }
    }
}
