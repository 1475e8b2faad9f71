package com.app.admission.ui.scan.activity.view

import com.app.admission.EnvisoSteps
import com.app.admission.startEnvisoStandIn
import com.app.admission.stopEnvisoStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManualScanActivityTest {

    private val server = startEnvisoStandIn()

    @After
    fun stop() = stopEnvisoStandIn(server)

    @Test
    fun validTicketIsAdmittedOnceThenRefusedWithTheReason() {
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
}
