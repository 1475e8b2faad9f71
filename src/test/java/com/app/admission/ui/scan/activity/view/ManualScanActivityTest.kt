/*
 * Drives the manual number entry of the scan flow against the server that startEnvisoStandIn
 * returns, and checks the answer text shown for each number. EnvisoSteps walks the screens up to
 * manual entry, and scanShows enters a number and reports whether the given answer text appears.
 * The server is created in the field initializer and stopped in the @After method, so each test
 * gets its own. The third test first sets up a second platform through its configuration and login
 * screens against an RcxServer, then checks which platform a prefixed number reaches.
 */
package com.app.admission.ui.scan.activity.view

import android.os.Looper
import android.view.View
import com.app.admission.EnvisoSteps
import com.app.admission.shownFragment
import com.app.admission.startEnvisoStandIn
import com.app.admission.stopEnvisoStandIn
import com.app.admission.tapLabel
import com.app.admission.typeInto
import com.app.admission.view
import com.app.admission.waitForScreen
import com.app.admission.waitForText
import com.app.admission.waitIdleUntil
import com.app.admission.ui.auth.rcx_configure.view.RcxConfigurationFragment
import com.app.admission.ui.auth.rcx_login.view.RcxLoginFragment
import com.app.admission.ui.auth.select_platform.view.SelectPlatformFragment
import com.renvanor.smd.R
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
class ManualScanActivityTest {

    /**
     * JUnit builds a new instance for every test method, so each test starts a fresh server here,
     * and stop() pairs with it.
     */
    private val server = startEnvisoStandIn()

    @After
    fun stop() = stopEnvisoStandIn(server)

    @Test
    fun validTicketIsAdmittedOnceThenRefusedWithTheReason() {
        // The same number is scanned twice: the first scan uses up the ticket, so the second must
        // show the already-scanned reason, and the two assertions must stay in this order.
        val manual = EnvisoSteps.openManualEntry(server)
        assertTrue("admitted", EnvisoSteps.scanShows(manual, "4000000001", "Access granted"))
        assertTrue("refused as used", EnvisoSteps.scanShows(manual, "4000000001", "Ticket already scanned."))
    }

    /** Tickets the reader must refuse: another zone's, one already used, one the tenant does not know. */
    @Test
    fun ticketsNotValidHereAreRefusedWithTheReason() {
        val manual = EnvisoSteps.openManualEntry(server)
        assertTrue(EnvisoSteps.scanShows(manual, "4000000004", "Ticket not valid for access zone Main hall."))
        assertTrue(EnvisoSteps.scanShows(manual, "4000000003", "Ticket already scanned."))
        assertTrue(EnvisoSteps.scanShows(manual, "5000000001", "Ticket not found."))
    }

    /**
     * With both platforms on the profile, a ticket that has the prefix of RCX's configuration
     * (ENV, stand-in data) and the exclusive-access length goes to Enviso, not to RCX.
     */
    @Test
    fun ticketWithTheConfiguredPrefixGoesToEnvisoWhenBothPlatformsAreConfigured() {
        // Started inside this test because no other test here needs the second platform; the
        // finally block stops it even when an assertion fails.
        val rcx = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))
        try {
            val auth = EnvisoSteps.openZoneReaderSelection(server)
            EnvisoSteps.pickZoneAndReader(auth, "Main hall", "Hall north door")
            // Robolectric's paused main looper runs posted work only when the test advances it;
            // two seconds of simulated time let delayed navigation after the reader choice run
            // before the test waits for the platform screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(waitForScreen(auth, SelectPlatformFragment::class.java))
            view<View>(auth, R.id.btnRcx).performClick()
            assertTrue(waitForScreen(auth, RcxConfigurationFragment::class.java))
            // The URL typed is the one the RcxServer reports, so configuration goes to that
            // server, with a shop id and password its data accepts.
            typeInto(auth, R.id.configEt, rcx.url())
            typeInto(auth, R.id.shopIdEt, "1001")
            typeInto(auth, R.id.etPassword, "shop-secret")
            view<View>(auth, R.id.btnNext).performClick()
            assertTrue(waitForScreen(auth, RcxLoginFragment::class.java))
            typeInto(auth, R.id.tvEmployee, "Eva Maes")
            typeInto(auth, R.id.etPassword, "eva-pass")
            // the reader field opens the list once the login screen's own request has brought it
            assertTrue(waitIdleUntil {
                // Each poll clicks again while the login screen is still in front; the condition
                // becomes true as soon as any other screen has replaced it.
                if (shownFragment(auth) is RcxLoginFragment) view<View>(auth, R.id.tvReader).performClick()
                shownFragment(auth) !is RcxLoginFragment
            })
            assertTrue(waitForText(auth, "ENTRY - Main entrance"))
            tapLabel(auth, "ENTRY - Main entrance")
            // Waits for the reader's short label to show before pressing Next.
            assertTrue(waitForText(auth, "ENTRY"))
            view<View>(auth, R.id.btnNext).performClick()
            // startScanning returns the scan screen reached from the finished login, and
            // openManualEntry leads from it to the number entry.
            val manual = EnvisoSteps.openManualEntry(EnvisoSteps.startScanning(auth))
            // A 16-character number with the ENV prefix, unlike the 10-digit numbers of the other
            // tests, so it exercises the choice between the two platforms.
            assertTrue(EnvisoSteps.scanShows(manual, "ENV0000000000001", "Access granted"))
        } finally {
            rcx.stop()
        }
    }
}
