package com.app.admission.ui.scan.scan_ticket.view

import android.view.View
import com.app.admission.appPreferences
import com.app.admission.findTextView
import com.app.admission.logInToScan
import com.app.admission.rcxProfile
import com.app.admission.scanShows
import com.app.admission.waitUntil
import com.renvanor.smd.R
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
class ScanTicketFragmentRcxTest {

    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = server.stop()

    /** A day ticket's one entry is taken by the automatic devaluation: admitted once, then refused for its turns. */
    @Test
    fun scannedTicketIsAdmittedOnceThenRefusedWithItsReason() {
        val scan = logInToScan(rcxProfile(server))

        assertTrue("admitted", scanShows(scan, "200000001", scan.getString(R.string.access_granted)))
        assertTrue("refused", scanShows(scan, "200000001", scan.getString(R.string.access_denied)))
        assertTrue("for its turns", scanShows(scan, "200000001", scan.getString(R.string.valid_Turns)))
    }

    /** Refusals the scan checks: an unknown card, a card whose pass ended (logged as a refused visit), a blocked card. */
    @Test
    fun refusedCardsShowTheirMessagesAndTheRefusalIsLogged() {
        val scan = logInToScan(rcxProfile(server))

        assertTrue("unknown", scanShows(scan, "999999999", scan.getString(R.string.invalid_card)))
        assertTrue("ended", scanShows(scan, "100000002", scan.getString(R.string.valid_Period)))
        assertTrue("blocked", scanShows(scan, "100000005", "This card is blocked."))

        ShadowDialog.getLatestDialog().dismiss()
        scan.findViewById<View>(R.id.btnVisitors).performClick()
        assertTrue("the refusal is in the visitors list", waitUntil { findTextView(scan.window.decorView, "Bram Peeters") != null })
    }

    /** An inactive membership is refused; its activate button switches it on, and the next scan admits. */
    @Test
    fun inactiveMembershipIsActivatedFromTheResultAndThenAdmits() {
        appPreferences().writeBooleanValue("prefActiveMembership", true)
        val scan = logInToScan(rcxProfile(server))

        assertTrue(scanShows(scan, "100000003", scan.getString(R.string.not_active_membership)))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnActiveMembership).performClick()
        assertTrue(waitUntil { findTextView(ShadowDialog.getLatestDialog().window!!.decorView, scan.getString(R.string.membership_actiated)) != null })

        assertTrue(scanShows(scan, "100000003", scan.getString(R.string.access_granted)))
    }
}
