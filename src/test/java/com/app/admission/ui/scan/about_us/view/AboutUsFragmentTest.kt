/*
 * Tests the About us screen after logging in to a scan activity with an RCX profile pointed at an
 * RcxServer started per test. openMenuScreen opens the screen from the menu. The checks cover the
 * version line, the update message, the update button's target and the in-app browser's loaded
 * url. Whether an update is offered depends on the profile's rcxWebServiceVersion against the
 * releases in the server data.
 */
package com.app.admission.ui.scan.about_us.view

import android.view.View
import android.widget.TextView
import com.app.admission.logInToScan
import com.app.admission.openMenuScreen
import com.app.admission.rcxProfile
import com.app.admission.shown
import com.app.admission.shownFragment
import com.app.admission.ui.scan.browser.model.AboutUsLinks
import com.app.admission.ui.scan.browser.view.BrowserFragment
import com.app.admission.ui.scan.settings.view.AppUpdateActivity
import com.app.admission.waitUntil
import com.renvanor.smd.R
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
class AboutUsFragmentTest {

    private val rcx: RcxServer = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = rcx.stop()

    /**
     * About us shows the version, opens the third-party notices (an asset) in the in-app browser,
     * and offers the newer release that serves the profile's web service through the update screen.
     */
    @Test
    fun aboutShowsTheVersionTheNoticesAndTheUpdate() {
        val scan = logInToScan(rcxProfile(rcx))
        openMenuScreen(scan, R.id.btnAboutUs, R.id.aboutUsFragment)
        // The version line needs no server reply, so it is read without waiting.
        assertEquals(scan.getString(R.string.version_code, "5.0.0.0", 26), scan.shown<TextView>(R.id.tvVersion).text.toString())
        // The update message is polled because it depends on the server's reply.
        assertTrue(waitUntil { scan.shown<TextView>(R.id.tvMessage).text.toString() == scan.getString(R.string.version_message, "8.3.0.0") })
        scan.shown<View>(R.id.btnUpdate).performClick()
        // The click only starts AppUpdateActivity, and the test reads the started intent instead
        // of running it.
        assertEquals(AppUpdateActivity::class.java.name, shadowOf(scan).nextStartedActivity.component!!.className)

        scan.shown<View>(R.id.tvThirdPartyNotices).performClick()
        // wvBrowser is null until the BrowserFragment's view exists, so the poll waits for it.
        assertTrue(waitUntil { (shownFragment(scan) as? BrowserFragment)?.wvBrowser != null })
        val browser = (shownFragment(scan) as BrowserFragment).wvBrowser!!
        assertEquals(AboutUsLinks.ThirdPartyNotices.url, shadowOf(browser).lastLoadedUrl)
        // The asset is read directly to check that the notices file lists a dependency by its
        // coordinates.
        val notices = scan.assets.open("third_party_notices.html").reader().use { it.readText() }
        assertTrue(notices.contains("com.squareup.retrofit2:retrofit"))
    }

    /** With no later release for the profile's web service, About us says the app is up to date. */
    @Test
    fun withoutALaterReleaseTheAppIsUpToDate() {
        // copy keeps every other field of the profile and changes only the web service version.
        val scan = logInToScan(rcxProfile(rcx).copy(rcxWebServiceVersion = "8.2.0.0"))
        openMenuScreen(scan, R.id.btnAboutUs, R.id.aboutUsFragment)
        assertTrue(waitUntil { scan.shown<TextView>(R.id.tvMessage).text.toString() == scan.getString(R.string.your_app_is_up_to_date) })
        // With nothing to offer, the update button is hidden.
        assertEquals(View.GONE, scan.shown<View>(R.id.btnUpdate).visibility)
    }
}
