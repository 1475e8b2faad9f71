package com.renvanor.smd.activity

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.nfc.NfcAdapter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.admission.enterText
import com.app.admission.logInToOlderHome
import com.app.admission.typeAndDone
import com.app.admission.waitUntil
import com.belnozo.decode.DecodeResult
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeResult
import com.renvanor.smd.R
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCamera
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = server.stop()

    private fun text(home: Activity, id: Int) = home.findViewById<TextView>(id).text.toString()

    private fun shows(home: Activity, status: String, name: String? = null) = waitUntil {
        text(home, R.id.tvStatus) == status && (name == null || text(home, R.id.tvName) == name)
    }

    /** Logs in from the older launcher and skips the app tour that the first start shows. */
    private fun home(): Activity {
        val home = logInToOlderHome(server)
        assertTrue("the app tour shows", waitUntil { home.findViewById<View?>(R.id.fbSkipOrClose) != null })
        home.findViewById<View>(R.id.fbSkipOrClose).performClick()
        waitUntil { true }
        return home
    }

    private fun manualEntry(home: Activity): EditText {
        home.findViewById<View>(R.id.ivManualScan).performClick()
        return home.findViewById(R.id.etManualCardNum)
    }

    @Test
    fun manualEntryShowsAnAdmittedARefusedAndAnUnknownCard() {
        val field = manualEntry(home())
        val home = field.context as Activity

        enterText(field, "100000001")
        assertTrue("Anna Jansen's 10-visit card admits", shows(home, "Access granted", "Anna Jansen"))
        enterText(field, "100000002")
        assertTrue("Bram Peeters' ended annual pass refuses", shows(home, "Access denied", "Bram Peeters"))
        enterText(field, "999999999")
        assertTrue("an unknown number", shows(home, "Invalid card"))
    }

    @Test
    fun aCameraFrameDecodedByZXingIsLookedUp() {
        // the device's back camera, which the scan screen looks for, and the user's leave to use it
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val home = home() as HomeActivity
        assertNotNull("the camera view", home.mScannerView)

        // a frame showing the card's QR code, decoded as the view's decoder does
        val matrix = QRCodeWriter().encode("100000001", BarcodeFormat.QR_CODE, 200, 200)
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) 0xFF000000.toInt() else -1 }
        val decoded = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(200, 200, pixels))))
        home.mScannerView.callback.barcodeResult(BarcodeResult(decoded, null))

        assertTrue(shows(home, "Access granted", "Anna Jansen"))
    }

    @Test
    fun theHardwareScannersBroadcastAndTheDeviceSdksReadAreLookedUp() {
        // a device with the scanner SDK
        ShadowBuild.setManufacturer("Zebra Technologies")
        val home = home() as HomeActivity

        home.sendBroadcast(Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", "100000001").putExtra("SCAN_STATE", "ok"))
        assertTrue("the broadcast's card admits", shows(home, "Access granted", "Anna Jansen"))

        assertNotNull("the SDK's reader", home.decoder)
        home.readListener.onRead(DecodeResult("100000002", "100000002".toByteArray()))
        assertTrue("the SDK's card refuses", shows(home, "Access denied", "Bram Peeters"))
    }

    @Test
    fun anNfcTagIsHandedToTheCardReaderWhoseRefusedLicenceReadsNothing() {
        val home = home() as HomeActivity
        assertTrue("the card-reading configuration builds the reader", waitUntil { home.homeActivityPresenter.cardReadingLib != null })

        home.onNewIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED))
        var turns = 0
        waitUntil { ++turns > 20 }

        assertEquals("no card is read, so no result shows", View.GONE, home.sdResultContainer.visibility)
    }

    @Test
    fun askingBeforeDevaluationListsTheSubscriptionsAndDevaluatesTheChosenOne() {
        val home = home() as HomeActivity
        com.renvanor.smd.utilities.Prefs.putBoolean(home.getString(R.string.pref_deval), true)
        val field = manualEntry(home)

        enterText(field, "100000001")
        var started: Intent? = null
        assertTrue(waitUntil { started = shadowOf(home).nextStartedActivity; started != null })
        val result = org.robolectric.Robolectric.buildActivity(ScanResultActivity::class.java, started).setup().get()
        assertTrue("the valid 10-visit card is listed", waitUntil { com.app.admission.findLabel(result.window.decorView, "10-visit card") != null })
        result.findViewById<View>(R.id.tvCtnScan).performClick()
        assertTrue("the devaluation closes the list", waitUntil { result.isFinishing })

        home.onActivityResult(12, shadowOf(result).resultCode, shadowOf(result).resultIntent)
        assertTrue(shows(home, "Access granted", "Anna Jansen"))
    }

    @Test
    fun aVerificationCodeIsCheckedBeforeTheCardIsLookedUp() {
        val home = home() as HomeActivity
        com.renvanor.smd.utilities.Prefs.putBoolean(home.getString(R.string.pref_verif_code), true)
        // typed on the soft keyboard: Done on the card number moves on to the code
        typeAndDone(manualEntry(home), "100000001")

        val code = home.findViewById<EditText>(R.id.etManualVerificationNum)
        typeAndDone(code, "1111")
        assertTrue("a wrong code is marked", waitUntil { code.currentTextColor == home.getColor(R.color.invalid_font_color) })
        typeAndDone(code, "4321")
        assertTrue(shows(home, "Access granted", "Anna Jansen"))
    }

    @Test
    fun aShortNumberIsLookedUpAmongThePersonCards() {
        val field = manualEntry(home())
        enterText(field, "123")
        assertTrue("no person card has that number", shows(field.context as Activity, "Invalid card"))
    }

    @Test
    fun aTc55LogsInToItsOwnHomeScreenWhichScansTheSameWay() {
        ShadowBuild.setModel("TC55")
        val home = home()
        assertTrue(home is TC55HomeActivity)
        enterText(manualEntry(home), "100000001")
        assertTrue(shows(home, "Access granted", "Anna Jansen"))
    }
}
