/*
 * Drives the configuration screen through EnvisoSteps against a server that startEnvisoStandIn
 * starts for each test and stop() ends after it. The cases are a scanned valid code, the same code
 * read in scanner mode, and a code with no separators. A configuration string from
 * server.configurationString(501) is fed into the screen. waitIdleUntil then polls until the API
 * key field or the latest toast shows the expected text.
 */
package com.app.admission.ui.auth.enviso_configure.view

import android.widget.EditText
import android.widget.TextView
import com.app.admission.EnvisoSteps
import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.app.admission.enterText
import com.app.admission.startEnvisoStandIn
import com.app.admission.stopEnvisoStandIn
import com.app.admission.ui.auth.enviso_scan.view.EnvisoConfigScanFragment
import com.app.admission.waitForScreen
import com.app.admission.waitIdleUntil
import com.renvanor.smd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EnvisoConfigurationFragmentTest {

    /**
     * JUnit builds one instance per test method, so each test gets a fresh server.
     */
    private val server = startEnvisoStandIn()

    @After
    fun stop() = stopEnvisoStandIn(server)

    @Test
    fun scannedConfigurationShowsItsKeysAndEnvironment() {
        val activity = EnvisoSteps.openConfiguration()
        // The string for tenant 501 carries the keys the checks below expect, and TESTING is the
        // environment the screen shows as Testing.
        EnvisoSteps.scanConfiguration(activity, server.configurationString(501), EnvisoEnvironmentValues.TESTING)
        // Only the API key is polled. The next two checks read without waiting, relying on the
        // tenant key and environment being set together with it.
        assertTrue(waitIdleUntil { activity.findViewById<TextView>(R.id.txtAPIKey).text.toString() == "ak-enviso-standin-01" })
        assertEquals("tsk-city-museum-501", activity.findViewById<TextView>(R.id.txtTenantKey).text.toString())
        assertEquals("Testing", activity.findViewById<TextView>(R.id.tvEnvironment).text.toString())
    }

    /** On a scanner device, the scanner mode's read comes as typed text and Enter, and configures. */
    @Test
    fun aReadInScannerModeConfigures() {
        // Setting the manufacturer makes the device count as a scanner device, which is what
        // offers the scan-mode menu item clicked below.
        ShadowBuild.setManufacturer("Zebra Technologies")
        val activity = EnvisoSteps.openConfiguration()
        shadowOf(activity).clickMenuItem(R.id.actionScanQrCode)
        assertTrue(waitForScreen(activity, EnvisoConfigScanFragment::class.java))
        shadowOf(activity).clickMenuItem(R.id.actionScanMode)

        // The whole code arrives as typed text followed by Enter, the way the scanner mode's read
        // comes in.
        enterText(activity.findViewById<EditText>(R.id.etManualCardNum), server.configurationString(501))
        // The safe call allows for the key view not being found while the screen is still
        // changing.
        assertTrue(waitIdleUntil { activity.findViewById<TextView>(R.id.txtAPIKey)?.text.toString() == "ak-enviso-standin-01" })
    }

    /** A code that is not apiKey|tenantKey (or apiKey|secret|tenantKey) is refused and Next does not move on. */
    @Test
    fun unreadableCodeIsRefused() {
        val activity = EnvisoSteps.openConfiguration()
        // This is only an API key, with no | separator, so it cannot be parsed as a configuration.
        EnvisoSteps.scanConfiguration(activity, "ak-enviso-standin-01", EnvisoEnvironmentValues.TESTING)
        assertTrue(waitIdleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.invalid_qr_code) })
        // Next is clicked after the refusal to show that nothing was stored: the screen asks for
        // an API key instead of moving on.
        activity.findViewById<android.view.View>(R.id.btnNext).performClick()
        assertTrue(waitIdleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.api_key_required) })
    }
}
