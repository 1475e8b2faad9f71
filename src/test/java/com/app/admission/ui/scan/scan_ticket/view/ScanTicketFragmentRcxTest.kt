package com.app.admission.ui.scan.scan_ticket.view

import android.view.View
import com.app.admission.dialogShows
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
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
class ScanTicketFragmentRcxTest {

    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = server.stop()

    /** A card the service does not know is refused as an invalid card. */
    @Test
    fun unknownCardIsRefusedAsInvalid() {
        val scan = logInToScan(rcxProfile(server))

        // This number is not in the stub's data.
        assertTrue(scanShows(scan, "999999999", scan.getString(R.string.invalid_card)))
    }

    /** Bram Peeters's annual pass ended in 2024: access is denied with the reason, and the refusal is logged as his visit. */
    @Test
    fun refusedSubscriptionShowsAccessDeniedWithItsReasonAndIsLogged() {
        val scan = logInToScan(rcxProfile(server))

        assertTrue(scanShows(scan, "100000002", scan.getString(R.string.access_denied)))
        // The valid-period label is the refusal reason shown on the denial sheet.
        assertTrue(dialogShows(scan.getString(R.string.valid_Period)))
        // The refused scan must still appear in the visitors list under the holder's name.
        scan.findViewById<View>(R.id.btnVisitors).performClick()
        assertTrue(waitUntil { findTextView(scan.window.decorView, "Bram Peeters") != null })
    }

    /** A day ticket with its one entry left, read by the hardware scanner, is admitted. */
    @Test
    fun dayTicketIsAdmitted() {
        val scan = logInToScan(rcxProfile(server))

        assertTrue(scanShows(scan, "200000001", scan.getString(R.string.access_granted)))
    }

    /** The admitted sheet shows the entries left on Anna Jansen's 10-visit card after this one. */
    @Test
    fun admittedSheetShowsTheTurnsLeft() {
        val scan = logInToScan(rcxProfile(server))

        assertTrue(scanShows(scan, "100000001", scan.getString(R.string.access_granted)))
        // Ten visits less this entry leaves 9.
        assertTrue(dialogShows("9"))
    }
}
