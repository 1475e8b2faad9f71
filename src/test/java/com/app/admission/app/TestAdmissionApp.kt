package com.app.admission.app

import android.provider.Settings
import com.google.firebase.FirebaseApp

/**
 * The application Robolectric creates in the tests (it takes "Test" + the manifest's application when the
 * test class path holds one): the app itself, started as on a device, which has an ANDROID_ID (the older
 * screens' Prefs derive their key name from it) and where the manifest's Firebase init provider has set up
 * the default FirebaseApp before onCreate, whose injection needs it. Robolectric ends each test by terminating it.
 */
class TestAdmissionApp : AdmissionApp() {
    override fun onCreate() {
        // A fixed ANDROID_ID, set before super.onCreate, keeps the older screens' Prefs key name
        // the same on every run.
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a7c9b2d4e36")
        // The default FirebaseApp must exist before super.onCreate runs the injection.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    /**
     * The older screens play their scan tones on unnamed threads of their own (Utility.playTone), as
     * TodaysVisitorFragment loads its summary. The host lets them end, as a device would, before it resets
     * its media player for the next test: a tone that starts after that finds no sound, and Crashlytics'
     * handler of the thread's uncaught exception ends the JVM.
     */
    override fun onTerminate() {
        // Only default-named threads are joined, for at most two seconds each; one still running
        // after that is left.
        Thread.getAllStackTraces().keys.filter { it.name.matches(Regex("Thread-\\d+")) }.forEach { it.join(2000) }
        super.onTerminate()
    }
}
