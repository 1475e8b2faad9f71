/*
 * Follows the settings' app-update screen from the release lookup to the install prompt, against
 * an RcxServer for login and an AppCenterServer whose URL is passed through a system property. The
 * property is set when the field initializer starts that server and cleared in @After, so it does
 * not carry over into later tests. Robolectric downloads nothing, so the first test plays the
 * system's part itself: it finds the queued request, fetches its URI, writes the file, marks it
 * successful and broadcasts completion.
 */
package com.app.admission.ui.scan.settings.view

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.app.admission.logInToScan
import com.app.admission.nextActivity
import com.app.admission.openMenuScreen
import com.app.admission.rcxProfile
import com.app.admission.retrofitOnTheMainThread
import com.app.admission.shown
import com.app.admission.waitUntil
import com.renvanor.smd.R
import com.renvanor.smd.appupdate.DownloadController
import java.io.File
import java.net.URL
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.appcenter.AppCenterServer
import stubs.rcx.RcxServer

/**
 * instrumentedPackages makes Robolectric instrument the retrofit2 classes too, so its environment
 * applies to them as well.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class AppUpdateActivityTest {

    private val rcx: RcxServer = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))
    private val appCenter = AppCenterServer.start(0, Paths.get("../stubs/servers/data/appcenter.json"))
        .also { System.setProperty(AppCenterServer.URL_PROPERTY, it.url()) }

    @After
    fun stop() {
        rcx.stop()
        appCenter.stop()
        System.clearProperty(AppCenterServer.URL_PROPERTY)
    }

    private fun openAppUpdate(): AppUpdateActivity {
        retrofitOnTheMainThread()
        val scan = logInToScan(rcxProfile(rcx))
        openMenuScreen(scan, R.id.btnSettings, R.id.settingsFragment)
        scan.shown<View>(R.id.tvAppUpdate).performClick()
        return nextActivity(scan, AppUpdateActivity::class.java)
    }

    /**
     * The newest release (Firestore) is shown with its App Center details; Update downloads its
     * package through the system's download manager, and once that is complete the app asks to install it.
     */
    @Test
    fun updateDownloadsTheNewReleaseAndAsksToInstallIt() {
        val update = openAppUpdate()
        val version = "${update.getString(R.string.version)} 5.1.0.0 (${update.getString(R.string.build)} 27)"
        assertTrue(waitUntil { update.findViewById<TextView>(R.id.tvAppVersion).text.toString() == version })
        // The progress dialog must already be closed once the details have arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val button = update.findViewById<View>(R.id.btnUpdate)
        assertTrue(button.isShown && button.isEnabled)
        button.performClick()

        // the system's part: it downloads the package and reports the download complete
        val app = RuntimeEnvironment.getApplication()
        val downloads = app.getSystemService(DownloadManager::class.java)
        // A query with no filter lists every download; the loop keeps the id of the last row,
        // taken as the request that Update just queued, and it stays -1 if the cursor is empty.
        val id = downloads.query(DownloadManager.Query()).use {
            var last = -1L
            while (it.moveToNext()) last = it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
            last
        }
        // The inner shadowOf on the DownloadManager gives the queued Request; the outer one gives
        // that request's shadow, which exposes its uri, its destination and a settable status.
        val request = shadowOf(shadowOf(downloads).getRequest(id))
        // Fetches the package from the server at the request's URI, as the download manager would.
        val apk = URL(request.uri.toString()).readBytes()
        assertEquals("placeholder package of release 27", String(apk))
        // The destination directory may not exist in the test's file system, so it is created
        // before writing.
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(apk)
        // The status is set before the broadcast, since the app is expected to check the
        // download's status when completion arrives.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))

        // The install prompt is started from the application context, so it is queued on the
        // application's shadow, not the activity's.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals(DownloadController.APK_MIME_TYPE, install.type)
        // The last part of the install URI must be the download id.
        assertTrue(install.data.toString().endsWith("/$id"))
    }

    /** When App Center has no details of the release, the progress closes and the user is told. */
    @Test
    fun withoutTheReleaseDetailsTheProgressClosesAndTheUserIsTold() {
        // Points the property at a path the server does not serve, so the release-details request
        // fails; it is set before openAppUpdate so the screen uses the changed URL.
        System.setProperty(AppCenterServer.URL_PROPERTY, appCenter.url() + "elsewhere/")
        val update = openAppUpdate()
        assertTrue(waitUntil { ShadowToast.showedToast(update.getString(R.string.api_error_message)) })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
