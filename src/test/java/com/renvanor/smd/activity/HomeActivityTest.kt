/*
 * Robolectric tests for the older home screens, HomeActivity and TC55HomeActivity. Each test logs
 * in through logInToOlderHomePastTour against a local RcxServer and then feeds cards by one of
 * five routes: typed entry, a ZXing-decoded camera frame, a scanner broadcast, BarcodeManager, or
 * an NFC intent. olderResultShows then checks the result. Device model, manufacturer and camera
 * are set through Robolectric shadows before login, since the tests rely on them to choose the
 * home screen and to create the scanner view. One test runs its own server on an edited copy of
 * the JSON data.
 */
package com.renvanor.smd.activity

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.nfc.NfcAdapter
import android.view.View
import com.app.admission.enterText
import com.app.admission.findTextView
import com.app.admission.logInToOlderHomePastTour
import com.app.admission.olderManualEntry
import com.app.admission.olderResultShows
import com.app.admission.waitUntil
import com.belnozo.decode.BarcodeManager
import com.belnozo.decode.DecodeResult
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeResult
import com.renvanor.smd.R
import com.renvanor.smd.di.performance.enums.TraceName
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLog
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class HomeActivityTest {

    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = server.stop()

    @Test
    fun manualEntryShowsAnAdmittedARefusedAndAnUnknownCard() {
        val field = olderManualEntry(logInToOlderHomePastTour(server))
        // The field belongs to the home screen, so its context gives that activity for the result
        // checks.
        val home = field.context as Activity

        enterText(field, "100000001")
        assertTrue("Anna Jansen's 10-visit card admits", olderResultShows(home, "Access granted", "Anna Jansen"))
        enterText(field, "100000002")
        assertTrue("Bram Peeters' ended annual pass refuses", olderResultShows(home, "Access denied", "Bram Peeters"))
        enterText(field, "999999999")
        assertTrue("an unknown number", olderResultShows(home, "Invalid card"))
    }

    /** A camera frame showing [card] as a QR code, decoded by ZXing as the scanner view's decoder does. */
    private fun frame(card: String): BarcodeResult {
        // QRCodeWriter gives a 200 by 200 bit matrix for the card text.
        val matrix = QRCodeWriter().encode(card, BarcodeFormat.QR_CODE, 200, 200)
        // Pixels are row-major: index it maps to column it % 200 and row it / 200, so index 201 is
        // column 1 of row 1. A set module becomes opaque black, 0xFF000000, and any other module
        // becomes -1, which is 0xFFFFFFFF, opaque white.
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) 0xFF000000.toInt() else -1 }
        // HybridBinarizer and MultiFormatReader decode the pixels back, so the Result carries the
        // points ZXing found. The null means there is no source image.
        return BarcodeResult(MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(200, 200, pixels)))), null)
    }

    /** The device's back camera, which the home screens look for, and the user's leave to use it. */
    private fun backCamera() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // The CAMERA permission is granted on the shadow application, so a permission check passes
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
    }

    @Test
    fun aCameraFrameDecodedByZXingIsLookedUp() {
        backCamera()
        val home = logInToOlderHomePastTour(server) as HomeActivity
        // The scanner view must exist before its callback is used below.
        assertNotNull("the camera view", home.mScannerView)

        home.mScannerView.callback.barcodeResult(frame("100000001"))
        assertTrue(olderResultShows(home, "Access granted", "Anna Jansen"))
    }

    @Test
    fun theHardwareScannersBroadcastAndTheDeviceSdksReadAreLookedUp() {
        ShadowBuild.setManufacturer("Zebra Technologies")
        val home = logInToOlderHomePastTour(server) as HomeActivity

        // The broadcast carries the card number in SCAN_BARCODE1 and "ok" in SCAN_STATE under the
        // nlscan result action.
        home.sendBroadcast(Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", "100000001").putExtra("SCAN_STATE", "ok"))
        assertTrue("the broadcast's card admits", olderResultShows(home, "Access granted", "Anna Jansen"))

        // Each route uses a different card with a different outcome, so each result can only come
        // from its own read.
        BarcodeManager.deliver(DecodeResult("100000002", "100000002".toByteArray()))
        assertTrue("the SDK's card refuses", olderResultShows(home, "Access denied", "Bram Peeters"))
    }

    @Test
    fun anNfcTagIsHandedToTheCardReaderWhoseRefusedLicenceReadsNothing() {
        val home = logInToOlderHomePastTour(server) as HomeActivity
        // The reader must be built before the NFC intent arrives, since the intent is handed to
        // it.
        assertTrue("the card-reading configuration builds the reader", waitUntil { home.homeActivityPresenter.cardReadingLib != null })

        // The intent has only the action and no tag extra.
        home.onNewIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED))
        // the read ends, counted as a card scan in the app's performance trace
        assertTrue("the card reader had the tag", waitUntil {
            // The trace is detected from ShadowLog entries under the FirebasePerformance tag whose
            // message starts with "trace " followed by CARD_TRACE.
            ShadowLog.getLogsForTag("FirebasePerformance").any { it.msg.startsWith("trace " + TraceName.CARD_TRACE) }
        })
        // sdResultContainer stays GONE because no card was read.
        assertEquals("no card is read, so no result shows", View.GONE, home.sdResultContainer.visibility)
    }

    @Test
    fun aCardReadingConfigurationWithoutItsConfigSectionShowsTheUpdateError() {
        val data = JsonParser.parseString(Files.readString(Paths.get("../stubs/servers/data/rcx.json"))).asJsonObject
        // The JSON data is parsed, its Config section under cardReadingConfiguration is removed,
        // and the result is written to a temp file that a second server serves.
        data.getAsJsonObject("cardReadingConfiguration").remove("Config")
        val bare = RcxServer.start(0, Files.writeString(Files.createTempFile("rcx", ".json"), data.toString()))
        try {
            val home = logInToOlderHomePastTour(bare)
            assertTrue(waitUntil { findTextView(home.window.decorView, home.getString(R.string.nfc_config_update_error)) != null })
        } finally {
            // finally stops this server even when an assert fails. The shared server is still
            // stopped by @After.
            bare.stop()
        }
    }

    @Test
    fun aTc55LogsInToItsOwnHomeScreenWhichScansTheSameWay() {
        // The TC55 model is set before login, so login opens TC55HomeActivity, and the cast checks
        // that it did.
        ShadowBuild.setModel("TC55")
        backCamera()
        val home = logInToOlderHomePastTour(server) as TC55HomeActivity

        home.mScannerView.callback.barcodeResult(frame("100000002"))
        assertTrue("by camera", olderResultShows(home, "Access denied", "Bram Peeters"))
        // The typed route on the TC55 screen uses the same olderManualEntry helper as on
        // HomeActivity.
        enterText(olderManualEntry(home), "100000001")
        assertTrue("typed", olderResultShows(home, "Access granted", "Anna Jansen"))
    }
}
