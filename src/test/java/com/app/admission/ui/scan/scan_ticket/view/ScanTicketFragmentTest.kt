/*
 * Feeds each input source of the scan screen into a logged-in scan and checks the answer dialog or
 * the trace: the camera decoder callback, two kinds of scanner broadcast, a device decoder
 * library, typed text and NFC tags. Most tests use the server from startEnvisoStandIn, which is
 * made per instance and stopped after each test; the tests that use the other platform start their
 * own RcxServer. openScan shapes the simulated device before EnvisoSteps.openScan runs, because
 * the tests check the scan mode the screen picks from the device's features or maker.
 */
package com.app.admission.ui.scan.scan_ticket.view

import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.util.Base64
import android.widget.EditText
import androidx.test.platform.app.InstrumentationRegistry
import com.app.admission.EnvisoSteps
import com.app.admission.appPreferences
import com.app.admission.dialogShows
import com.app.admission.enterText
import com.app.admission.googlevision.ScanMode
import com.app.admission.logInToScan
import com.app.admission.rcxProfile
import com.app.admission.shownFragment
import com.app.admission.startEnvisoStandIn
import com.app.admission.stopEnvisoStandIn
import com.app.admission.waitIdleUntil
import com.app.admission.waitUntil
import com.belnozo.decode.BarcodeManager
import com.belnozo.decode.DecodeResult
import com.renvanor.smd.R
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowToast
import stubs.rcx.RcxServer

/** Each input of the scan screen brings a ticket or card to the lookup and shows its answer. */
@RunWith(RobolectricTestRunner::class)
class ScanTicketFragmentTest {

    private val enviso = startEnvisoStandIn()

    @After
    fun stop() = stopEnvisoStandIn(enviso)

    /** The Enviso scan screen at Hall north door, on a device that has [feature] or is made by [maker]. */
    private fun openScan(feature: String? = null, maker: String? = null): ScanTicketFragment {
        // Both settings apply to the test's whole Robolectric environment, which is reset between
        // tests.
        feature?.let { shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(it, true) }
        maker?.let { ShadowBuild.setManufacturer(it) }
        val scan = EnvisoSteps.openScan(enviso)
        var fragment: ScanTicketFragment? = null
        // The fragment is captured inside the condition, so it is taken on the same idle pass that
        // first shows it; the safe cast gives null while another screen is still in front.
        assertTrue(waitIdleUntil { fragment = shownFragment(scan) as? ScanTicketFragment; fragment != null })
        return fragment!!
    }

    @Test
    fun cameraReadsReachTheEnvisoScan() {
        val fragment = openScan(feature = PackageManager.FEATURE_CAMERA)
        // scanMode holds a pair whose first element is the mode; a device with a camera and the
        // default maker is expected to open in camera mode.
        assertEquals(ScanMode.CAMERA, fragment.scanViewModel.scanMode.value?.first)
        // ML Kit's analyzer hands on the decoded text, and an Aztec code's raw bytes in Base64
        fragment.scanManager.onScanned("4000000001", false)
        assertTrue(waitIdleUntil { dialogShows("Access granted") })
        // The true flag marks the text as Base64 of raw bytes; these bytes match no known ticket,
        // so the lookup answers not found.
        fragment.scanManager.onScanned(Base64.encodeToString("x1".toByteArray(), Base64.NO_WRAP), true)
        assertTrue(waitIdleUntil { dialogShows("Ticket not found.") })
    }

    @Test
    fun newlandBroadcastReachesTheEnvisoScan() {
        // No feature or maker is set, yet the broadcast still reaches the scan, so this receiver
        // is expected to work in the default mode.
        val fragment = openScan()
        fragment.requireActivity().sendBroadcast(
            Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_STATE", "ok").putExtra("SCAN_BARCODE1", "4000000001")
        )
        assertTrue(waitIdleUntil { dialogShows("Access granted") })
    }

    @Test
    fun dataWedgeBroadcastReachesTheEnvisoScanInScannerMode() {
        // This maker is what the test expects to put the screen into scanner mode.
        val fragment = openScan(maker = "Zebra Technologies")
        assertEquals(ScanMode.SCANNER, fragment.scanViewModel.scanMode.value?.first)
        fragment.requireActivity().sendBroadcast(
            // DataWedge sends the label type with the data
            Intent("com.zebra.datacapture1.ACTION").putExtra("com.symbol.datawedge.data_string", "4000000001")
                .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-CODE128")
        )
        assertTrue(waitIdleUntil { dialogShows("Access granted") })
    }

    @Test
    fun deviceScannerReadReachesTheEnvisoScan() {
        openScan(maker = "Zebra Technologies")
        // DecodeResult carries both the text and its bytes; delivering it through BarcodeManager
        // acts as the device's built-in decoder reporting a read.
        BarcodeManager.deliver(DecodeResult("4000000001", "4000000001".toByteArray()))
        assertTrue(waitIdleUntil { dialogShows("Access granted") })
    }

    @Test
    fun numberTypedWithEnterReachesTheEnvisoScan() {
        val fragment = openScan(maker = "Zebra Technologies")
        // enterText is expected to end with the Enter key, which submits the field; no button is
        // pressed.
        enterText(fragment.requireView().findViewById<EditText>(R.id.etCardNum), "4000000001")
        assertTrue(waitIdleUntil { dialogShows("Access granted") })
    }

    /** After a failed GetCard the Newland scanner's next read is looked up again. */
    @Test
    fun newlandReadAfterAGetCardErrorIsLookedUp() {
        val rcx = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))
        // Logs in first and then stops the server, so every card lookup from here on fails at the
        // network.
        val scan = logInToScan(rcxProfile(rcx))
        rcx.stop()
        // Runs work left over from login, so the toasts counted next come only from the reads.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Read n (counted from 0) passes only once more than before + n toasts have been shown, so
        // each read must add its own error toast; a second read that is silently dropped fails the
        // second round.
        val before = ShadowToast.shownToastCount()
        repeat(2) { read ->
            scan.sendBroadcast(
                Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_STATE", "ok").putExtra("SCAN_BARCODE1", "100000001")
            )
            assertTrue("read ${read + 1} failed", waitUntil { ShadowToast.shownToastCount() > before + read })
        }
    }

    /** A tapped card reaches the card-reading library, which refuses (no licence): the app traces it. */
    @Test
    fun nfcTagReachesTheCardReadingLibrary() {
        // Both the adapter's hardware flag and the NFC feature are set before login, so the scan
        // activity finds NFC when it starts.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        // Tracing is switched on so the library's refusal is written to the trace file that the
        // test reads back.
        appPreferences().writeBooleanValue("setting_app_tracing", true)
        val rcx = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))
        try {
            val scan = logInToScan(rcxProfile(rcx))
            // enabledActivity shows that the scan activity turned on foreground dispatch for
            // itself.
            assertEquals(scan, shadowOf(NfcAdapter.getDefaultAdapter(scan)).enabledActivity)
            val fragment = shownFragment(scan) as ScanTicketFragment
            // the scan screen loads the RCX application configuration into its card-reading library
            assertTrue(waitUntil { fragment.cardReadingLibManager.getCardReadingLib() != null })
            // the NFC service hands the tag to the activity in front, which asked for it (foreground dispatch)
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
                scan, Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag())
            )
            // readFileContent is a suspend function; runBlocking lets the polling condition call
            // it on the test thread.
            assertTrue(waitUntil {
                runBlocking { fragment.appTracingManager.readFileContent() }.contains("SCAN_NFC | Library not initialized")
            })
            // The refused tag must not lead to an admission.
            assertFalse(dialogShows(scan.getString(R.string.access_granted)))
        } finally {
            rcx.stop()
        }
    }
}
