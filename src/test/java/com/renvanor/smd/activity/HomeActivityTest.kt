package com.renvanor.smd.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.admission.enterText
import com.app.admission.logInToOlderHome
import com.app.admission.waitUntil
import com.renvanor.smd.R
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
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
}
