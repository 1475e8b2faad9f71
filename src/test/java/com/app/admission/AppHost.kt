package com.app.admission

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.mlkit.common.sdkinternal.MlKitContext
import java.lang.reflect.Modifier
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the activity that the manifest names as the launcher, as the system would: first the
 * manifest's content providers (Firebase starts from one), which Robolectric only creates on use,
 * on a host with a keystore.
 */
fun startLauncher(): Activity {
    AndroidKeyStoreStandIn.install()
    // ML Kit keeps its context in a static that outlives a test's application; each start is a fresh process.
    MlKitContext::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == MlKitContext::class.java }
        .forEach { it.isAccessible = true; it.set(null, null) }
    com.app.admission.app.AdmissionApp.isScannedStarted = false
    // the host's media player knows no sound files; the scan feedback's beeps play as 0.2 s of sound
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0) }
    val app = RuntimeEnvironment.getApplication()
    val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
    providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
    }
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(launch.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, launch).setup().get()
}

/** Lets the main looper and Room's background work run until [text] shows, for up to five seconds. */
fun waitForText(activity: Activity, text: String): Boolean {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (findText(activity.window.decorView, text)) return true
        Thread.sleep(50)
    }
    return false
}

private fun findText(view: View, text: String): Boolean = when (view) {
    is TextView -> view.text.toString() == text
    is ViewGroup -> (0 until view.childCount).any { findText(view.getChildAt(it), text) }
    else -> false
}
