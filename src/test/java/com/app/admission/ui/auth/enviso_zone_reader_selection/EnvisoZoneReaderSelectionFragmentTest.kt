/*
 * Tests zone and reader selection, reached through EnvisoSteps.openZoneReaderSelection with a
 * server started per test. A picked reader must end up saved in the profile row. A user with two
 * tenants can switch tenant, which is stored in appPreferences, before picking a zone and reader
 * and scanning there. Results are checked by polling the Room DAO, the preferences and the scan
 * dialog.
 */
package com.app.admission.ui.auth.enviso_zone_reader_selection

import android.view.View
import com.app.admission.EnvisoSteps
import com.app.admission.appPreferences
import com.app.admission.di.room.module.RoomDatabaseModule
import com.app.admission.startEnvisoStandIn
import com.app.admission.stopEnvisoStandIn
import com.app.admission.tapLabel
import com.app.admission.view
import com.app.admission.waitForText
import com.app.admission.ui.auth.login_success.view.LoginSuccessFragment
import com.app.admission.waitForScreen
import com.app.admission.waitIdleUntil
import com.renvanor.smd.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EnvisoZoneReaderSelectionFragmentTest {

    private val server = startEnvisoStandIn()

    @After
    fun stop() = stopEnvisoStandIn(server)

    @Test
    fun pickedReaderIsStoredWithTheProfile() {
        val activity = EnvisoSteps.openZoneReaderSelection(server)
        EnvisoSteps.pickZoneAndReader(activity, "Sculpture garden", "Garden gate")
        assertTrue(waitForScreen(activity, LoginSuccessFragment::class.java))
        val app = RuntimeEnvironment.getApplication()
        // A DAO is built straight from RoomDatabaseModule so the row the app saved can be read
        // back.
        val dao = RoomDatabaseModule.provideProfileDao(RoomDatabaseModule.provideProfileDatabase(app))
        assertTrue(waitIdleUntil {
            // runBlocking turns the flow's first emission into a plain list inside the polling
            // block. The match needs the Enviso flag, the picked reader's id and the configured
            // API key.
            runBlocking { dao.getProfiles("Museum desk").first() }
                .any { it.isEnvisoConfigured && it.envisoReaderId == "ar-501-garden-gate" && it.envisoApiKey == "ak-enviso-standin-01" }
        })
    }

    /** Lena Smit works for two tenants: she picks the second, Harbour Arena, and scans at its reader. */
    @Test
    fun userOfTwoTenantsPicksTheSecondAndScansItsTickets() {
        // tenant = 502 logs in as a user with a second tenant, which is why the tenant field is
        // shown.
        val activity = EnvisoSteps.openZoneReaderSelection(server, tenant = 502)
        assertTrue(view<View>(activity, R.id.tvTenant).isShown)
        view<View>(activity, R.id.tvTenant).performClick()
        assertTrue(waitForText(activity, "Harbour Arena"))
        tapLabel(activity, "Harbour Arena")
        // The tenant id is stored as a string, so it is compared with "502".
        assertTrue(waitIdleUntil { appPreferences().readStringValue("enviso_tenant_id") == "502" })
        EnvisoSteps.pickZoneAndReader(activity, "Arena floor", "Floor gate A")
        val manual = EnvisoSteps.openManualEntry(EnvisoSteps.startScanning(activity))
        // At the second tenant's reader the first number must be admitted, while the second, which
        // belongs to the other tenant, must not be found.
        assertTrue("admitted", EnvisoSteps.scanShows(manual, "5000000001", "Access granted"))
        assertTrue("the other tenant's", EnvisoSteps.scanShows(manual, "4000000001", "Ticket not found."))
    }
}
