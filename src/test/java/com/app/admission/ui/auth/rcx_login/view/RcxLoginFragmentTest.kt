/*
 * Tests the step after RCX configuration. The shop id, this server's url and the shop password are
 * typed and Next is clicked. logInAtRcx then carries on through the login and returns the activity
 * in which the scan screen should appear.
 */
package com.app.admission.ui.auth.rcx_login.view

import android.view.View
import android.widget.EditText
import com.app.admission.destination
import com.app.admission.logInAtRcx
import com.app.admission.openRcxConfiguration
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
class RcxLoginFragmentTest {

    /**
     * Started on a free port with the shared JSON data; its url is what gets typed as the
     * configuration url.
     */
    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = server.stop()

    /** A profile just configured at the stand-in logs in an employee at a reader and opens the scan screen. */
    @Test
    fun employeeLogsInAtAReaderToTheScanScreen() {
        val auth = openRcxConfiguration()
        auth.findViewById<EditText>(R.id.shopIdEt).setText("1001")
        auth.findViewById<EditText>(R.id.configEt).setText(server.url())
        auth.findViewById<View>(R.id.llPassword).findViewById<EditText>(R.id.etPassword).setText("shop-secret")
        auth.findViewById<View>(R.id.btnNext).performClick()

        val scan = logInAtRcx(auth)

        // The scan destination is checked on the activity logInAtRcx returns, not on the
        // configuration activity.
        assertTrue(waitUntil { scan.destination() == R.id.scanTicketFragment })
    }
}
