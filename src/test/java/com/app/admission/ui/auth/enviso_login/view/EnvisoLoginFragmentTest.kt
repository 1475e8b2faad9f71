/*
 * Tests the login step that follows configuration, each test against its own server from
 * startEnvisoStandIn. Correct credentials reach zone and reader selection. A wrong password
 * surfaces the server's own message as a toast. An unknown tenant key passes login but fails when
 * zones are fetched. Setup runs through EnvisoSteps in a fixed order: openConfiguration, then
 * configure (or scanConfiguration plus Next), then logIn.
 */
package com.app.admission.ui.auth.enviso_login.view

import com.app.admission.EnvisoSteps
import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.app.admission.findLabel
import com.app.admission.startEnvisoStandIn
import com.app.admission.stopEnvisoStandIn
import com.app.admission.ui.auth.enviso_zone_reader_selection.EnvisoZoneReaderSelectionFragment
import com.app.admission.waitForScreen
import com.app.admission.waitIdleUntil
import com.renvanor.smd.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EnvisoLoginFragmentTest {

    private val server = startEnvisoStandIn()

    @After
    fun stop() = stopEnvisoStandIn(server)

    @Test
    fun loginOpensTheTenantsZones() {
        val activity = EnvisoSteps.openConfiguration()
        EnvisoSteps.configure(activity, server)
        EnvisoSteps.logIn(activity, "lena.smit@museum.example", "lena-pass")
        assertTrue(waitForScreen(activity, EnvisoZoneReaderSelectionFragment::class.java))
        // Tapping the access zone field opens the list in which the zone label is then searched.
        activity.findViewById<android.view.View>(R.id.tvAccessZone).performClick()
        assertTrue(waitIdleUntil { findLabel(activity.window.decorView, "Temporary exhibition") != null })
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        val activity = EnvisoSteps.openConfiguration()
        EnvisoSteps.configure(activity, server)
        EnvisoSteps.logIn(activity, "lena.smit@museum.example", "wrong-pass")
        // The message is compared literally rather than taken from resources, because it comes
        // from the server's reply.
        assertTrue(waitIdleUntil { ShadowToast.getTextOfLatestToast() == "Invalid email or password." })
    }

    /** The login passes; the zones, asked for with the tenant key, are refused. */
    @Test
    fun unknownTenantKeyIsRefusedAsAConfigurationFault() {
        val activity = EnvisoSteps.openConfiguration()
        // This is a well-formed two-part code whose tenant key the server does not know, so the
        // configuration screen accepts it.
        EnvisoSteps.scanConfiguration(activity, "ak-enviso-standin-01|tsk-unknown", EnvisoEnvironmentValues.TESTING)
        activity.findViewById<android.view.View>(R.id.btnNext).performClick()
        // Reaching the login screen shows that the configuration step did not check the tenant key
        // with the server.
        assertTrue(waitForScreen(activity, EnvisoLoginFragment::class.java))
        EnvisoSteps.logIn(activity, "lena.smit@museum.example", "lena-pass")
        assertTrue(waitIdleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.incorrect_config) })
    }
}
