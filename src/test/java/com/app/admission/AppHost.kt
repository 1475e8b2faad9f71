package com.app.admission

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.common.sdkinternal.MlKitContext
import java.lang.reflect.Modifier
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the activity that the manifest names as the launcher, as the system would: first the
 * manifest's content providers (Firebase starts from one), which Robolectric only creates on use,
 * on a host with a keystore.
 */
fun startLauncher(): Activity = launch(null)

private fun launch(launch: Intent?): Activity {
    // Installed before anything, including appPreferences() below, can reach the app's encrypted
    // preferences.
    AndroidKeyStoreStandIn.install()
    // ML Kit keeps its context in a static that outlives a test's application; each start is a fresh process.
    MlKitContext::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == MlKitContext::class.java }
        .forEach { it.isAccessible = true; it.set(null, null) }
    // Firebase keeps its default app, with the application it was given, in a static as well.
    FirebaseApp.clearInstancesForTest()
    // The app stores the console's developer password (Remote Config) and restarts when it changed,
    // which would end the test's JVM: the host starts as a device that took the current one before.
    val console = FirebaseRemoteConfig::class.java.getResourceAsStream("remote_config.json")!!.reader().use { it.readText() }
    appPreferences().writeStringValue("ADMISSION_DEVELOPER_SETTINGS", JSONObject(console).getString("ADMISSION_DEVELOPER_SETTINGS"))
    // This static on the app class outlives a test's application, like the others reset here.
    com.app.admission.app.AdmissionApp.isScannedStarted = false
    // the host's media player knows no sound files; the scan feedback's beeps play as 0.2 s of sound
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0) }
    val app = RuntimeEnvironment.getApplication()
    // providers is null when the manifest declares none.
    val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
    // The content providers are set up before the activity starts, so Firebase is initialised
    // first, as on a device.
    providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
    }
    // With no intent given, the manifest's launcher entry is used. This fails if the package has
    // no launcher.
    return start(launch ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/** Starts the older screens' launcher entry, SplashActivity, as [startLauncher] does, and returns the screen it opens. */
fun startOlderLauncher(): Activity = startNext(launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    .setClassName(RuntimeEnvironment.getApplication(), "com.renvanor.smd.activity.SplashActivity")))

/** Starts the activity that [from] asked to start last, as the system would. */
fun startNext(from: Activity): Activity = start(shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing"))

private fun start(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    // setup() carries the activity through create, start, resume and making it visible.
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Lets the main looper and Room's background work run until [text] shows, for up to five seconds. */
fun waitForText(activity: Activity, text: String): Boolean {
    // 100 tries at 50 ms each is about five seconds. The main looper is idled before each check.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (findText(activity.window.decorView, text)) return true
        // The sleep gives Room's background threads time to post their results.
        Thread.sleep(50)
    }
    return false
}

/**
 * This needs an exact match of a TextView's whole text, not a substring.
 */
private fun findText(view: View, text: String): Boolean = when (view) {
    is TextView -> view.text.toString() == text
    is ViewGroup -> (0 until view.childCount).any { findText(view.getChildAt(it), text) }
    else -> false
}

/**
 * Lets Retrofit take its Android platform, as on a device, so that the calls enqueued by the older
 * screens' code (App Center's too) call back on the main thread (on the JVM it calls back on OkHttp's threads). Retrofit picks
 * its platform once per sandbox, from `java.vm.name`; a test class that calls this first gets a sandbox
 * of its own with `@Config(instrumentedPackages = ["retrofit2"])`, so the other tests keep theirs.
 */
fun retrofitOnTheMainThread() {
    val vm = System.getProperty("java.vm.name")
    System.setProperty("java.vm.name", "Dalvik")
    // The class is initialised here, while the property reads "Dalvik". The finally block restores
    // the real name even if loading fails.
    try { Class.forName("retrofit2.Platform", true, RuntimeEnvironment.getApplication().javaClass.classLoader) } finally { System.setProperty("java.vm.name", vm) }
}
