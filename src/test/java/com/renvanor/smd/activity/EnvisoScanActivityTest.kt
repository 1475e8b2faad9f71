/*
 * Robolectric tests for EnvisoScanActivity. Each test logs in through logInToOlderEnviso against a
 * server started for the test and stopped in @After. Tickets reach the screen by three routes:
 * typed into the manual field, a camera result handed to camScanFragment's callback, or a read
 * delivered through BarcodeManager. The shows helper then waits for the status and the name or
 * reason on the scan fragment's panel. Other tests drive the navigation drawer menu to open
 * settings, help and the platform choice, and to log out. The @Config adds retrofit2 to the
 * packages that Robolectric instruments.
 */
package com.renvanor.smd.activity

import android.hardware.Camera
import android.view.View
import android.widget.EditText
import com.app.admission.dialogShows
import com.app.admission.logInToOlderEnviso
import com.app.admission.nextActivity
import com.app.admission.startEnvisoStandIn
import com.app.admission.stopEnvisoStandIn
import com.app.admission.tapText
import com.app.admission.typeAndDone
import com.app.admission.waitIdleUntil
import com.app.admission.waitUntil
import com.belnozo.decode.BarcodeManager
import com.belnozo.decode.DecodeResult
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.renvanor.smd.R
import com.renvanor.smd.fragment.EnvisoHelpFragment
import com.renvanor.smd.fragment.EnvisoSettingFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class EnvisoScanActivityTest {

    private val server = startEnvisoStandIn()

    @After
    fun stop() = stopEnvisoStandIn(server)

    /**
     * The menu item opens the scan fragment. The wait on its binding must come first, because
     * scanFragment is used without a null check afterwards.
     */
    private fun manualEntry(scan: EnvisoScanActivity): EditText {
        shadowOf(scan).clickMenuItem(R.id.menuManual)
        assertTrue(waitIdleUntil { scan.scanFragment?.binding != null })
        return scan.scanFragment.binding.edtTicketNo
    }

    /**
     * Kotlin's && binds tighter than ||, so the check passes when tvStatus matches and either
     * tvName equals the detail or tvReasons is visible with that text. One helper therefore covers
     * a granted ticket, which shows a name, and a denied one, which shows a reason.
     */
    private fun shows(scan: EnvisoScanActivity, status: String, detail: String) = waitUntil {
        val panel = scan.scanFragment.binding
        panel.tvStatus.text.toString() == status && (panel.tvName.text.toString() == detail || panel.tvReasons.isShown && panel.tvReasons.text.toString() == detail)
    }

    @Test
    fun manualEntryShowsAnAdmittedARefusedAndAnUnknownTicket() {
        val scan = logInToOlderEnviso(server)
        val field = manualEntry(scan)

        // The tickets are typed one after another, and each result is waited for before the next,
        // so every check reads the latest result on the same panel.
        typeAndDone(field, "4000000001")
        assertTrue("a valid Main hall ticket", shows(scan, "Access granted", "Anna Jansen"))
        typeAndDone(field, "4000000003")
        assertTrue("a used ticket", shows(scan, "Access denied", "Ticket already scanned."))
        typeAndDone(field, "5000000001")
        assertTrue("another tenant's ticket", shows(scan, "Access denied", "Ticket not found."))
        // After an unknown ticket tvName is empty, so the holder from the granted ticket before it
        // is not left on the panel.
        assertEquals("no earlier holder", "", scan.scanFragment.binding.tvName.text.toString())
        typeAndDone(field, "4000000002")
        assertTrue("a valid ticket after it", shows(scan, "Access granted", "Bram Peeters"))
        // After a refusal, the next granted ticket must make the article layout visible again.
        assertEquals("its article shows again", View.VISIBLE, scan.scanFragment.binding.layoutScanResult.layArticle.visibility)
    }

    @Test
    fun aFirstScanThatGetsNoAnswerShowsAccessDenied() {
        val scan = logInToOlderEnviso(server)
        val field = manualEntry(scan)
        // The server is stopped before the first scan, so the lookup fails while the panel holds
        // no earlier result.
        server.stop()
        typeAndDone(field, "4000000001")
        assertTrue("no earlier result to show, the failure as its reason", shows(scan, "Access denied", "Something went wrong"))
    }

    @Test
    fun anExpiredTokenIsRenewedForTheScan() {
        val scan = logInToOlderEnviso(server)
        val field = manualEntry(scan)
        // The server's clock moves two hours ahead, so the token from the login is meant to count
        // as expired by the time of the scan.
        server.advanceClock(Duration.ofHours(2))

        typeAndDone(field, "4000000002")
        assertTrue("the renewed token admits the ticket", shows(scan, "Access granted", "Bram Peeters"))
    }

    @Test
    fun aCameraFrameIsLookedUpAndItsResultShows() {
        // A back-facing camera is registered before login, so the camera scan fragment can be
        // created.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val scan = logInToOlderEnviso(server)
        assertTrue(waitIdleUntil { scan.camScanFragment?.binding != null })

        // Only the text and the format are filled; the raw bytes, the result points and the
        // BarcodeResult's source image are null.
        val code = Result("4000000001", null, null, BarcodeFormat.QR_CODE)
        scan.camScanFragment.callback.barcodeResult(BarcodeResult(code, null))

        // A camera result is read from a dialog, not from the panel that shows checks.
        assertTrue(waitUntil { dialogShows("Access granted") && dialogShows("4000000001") })
    }

    @Test
    fun theScannerSdksReadIsLookedUpAndItsResultShows() {
        // a device with the scanner SDK, on which the scan screen opens on the ticket field
        ShadowBuild.setManufacturer("Zebra Technologies")
        val scan = logInToOlderEnviso(server)
        assertTrue(waitIdleUntil { scan.scanFragment?.binding != null })

        // The read carries the ticket text and its bytes, and shows is asserted on the panel the
        // scanner SDK route fills.
        BarcodeManager.deliver(DecodeResult("4000000001", "4000000001".toByteArray()))
        assertTrue(shows(scan, "Access granted", "Anna Jansen"))
    }

    @Test
    fun settingsShowTheLanguageAndReconfigureOpensTheConfiguration() {
        val scan = logInToOlderEnviso(server)
        // performIdentifierAction runs the drawer item's action as a tap would, without opening
        // the drawer.
        scan.binding.navView.menu.performIdentifierAction(R.id.menu_settings, 0)
        assertTrue(waitIdleUntil { scan.supportFragmentManager.findFragmentById(R.id.envisoFrameLayout) is EnvisoSettingFragment })
        assertEquals("English", scan.findViewById<android.widget.TextView>(R.id.tvSelectedLang).text.toString())

        scan.findViewById<View>(R.id.txtConfigSettings).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait's Boolean is not asserted here. The check rests on nextActivity with
        // EnvisoConfigActivity.
        waitIdleUntil { shadowOf(scan).peekNextStartedActivity() != null }
        nextActivity(scan, EnvisoConfigActivity::class.java)
    }

    @Test
    fun helpShowsItsPages() {
        val scan = logInToOlderEnviso(server)
        scan.binding.navView.menu.performIdentifierAction(R.id.menu_help, 0)
        assertTrue(waitIdleUntil { scan.supportFragmentManager.findFragmentById(R.id.envisoFrameLayout) is EnvisoHelpFragment })
        // The help pager's adapter holds three pages.
        assertEquals(3, (scan.supportFragmentManager.findFragmentById(R.id.envisoFrameLayout) as EnvisoHelpFragment).binding.helpPager.adapter!!.count)
    }

    @Test
    fun switchPlatformOpensThePlatformChoice() {
        val scan = logInToOlderEnviso(server)
        scan.binding.navView.menu.performIdentifierAction(R.id.menu_switch, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitIdleUntil { shadowOf(scan).peekNextStartedActivity() != null }
        nextActivity(scan, PlatformConfigurationActivity::class.java)
    }

    @Test
    fun cancellingTheLogOutGoesOnScanning() {
        // The same manufacturer as in the scanner SDK test, so the screen opens on the ticket
        // field and BarcodeManager reads can be delivered.
        ShadowBuild.setManufacturer("Zebra Technologies")
        val scan = logInToOlderEnviso(server)
        assertTrue(waitIdleUntil { scan.scanFragment?.binding != null })
        scan.binding.navView.menu.performIdentifierAction(R.id.menu_logout, 0)
        // The cancel button is found by its text in the latest dialog's view tree.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, scan.getString(R.string.cancel_caps))

        // A read after the cancel still gives a result, which shows that scanning was not stopped.
        BarcodeManager.deliver(DecodeResult("4000000001", "4000000001".toByteArray()))
        assertTrue(shows(scan, "Access granted", "Anna Jansen"))
    }

    @Test
    fun logOutReturnsToTheLogin() {
        val scan = logInToOlderEnviso(server)
        scan.binding.navView.menu.performIdentifierAction(R.id.menu_logout, 0)
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, scan.getString(R.string.ok))
        val login = nextActivity(scan, EnvisoLoginActivity::class.java)
        // Reaching the login activity is not enough on its own: its analyticsManager must also be
        // set.
        assertNotNull("the login screen gets its analytics", login.analyticsManager)
    }
}
