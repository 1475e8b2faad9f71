package com.app.admission.ui.scan.scan_ticket.view

import com.app.admission.logInToScan
import com.app.admission.rcxProfile
import com.app.admission.scanShows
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

        assertTrue(scanShows(scan, "999999999", scan.getString(R.string.invalid_card)))
    }
}
