package com.renvanor.smd.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.admission.enterText
import com.app.admission.findLabel
import com.app.admission.logInToOlderHomePastTour
import com.app.admission.olderManualEntry
import com.app.admission.olderResultShows
import com.app.admission.tapText
import com.app.admission.typeAndDone
import com.app.admission.waitUntil
import com.renvanor.smd.R
import com.renvanor.smd.utilities.Prefs
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.rcx.RcxServer

/** The older home screen's result panel, the scan result list and devaluation, verification code and person cards. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class ScanResultActivityTest {

    /**
     * Port 0 lets the server take a free port. JUnit makes a new instance for each test, so each
     * test starts its own server from this data file.
     */
    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = server.stop()

    private fun text(home: Activity, id: Int) = home.findViewById<TextView>(id).text.toString()

    /** Scans [card] by manual entry and opens the scan result list that the panel starts for a result. */
    private fun scanResultList(home: Activity, card: String): Pair<android.content.Intent, ScanResultActivity> {
        enterText(olderManualEntry(home), card)
        var started: android.content.Intent? = null
        assertTrue("the panel opens the scan result list", waitUntil {
            // nextStartedActivity removes each intent it returns, so the sequence stops at null,
            // and intents for other activities are dropped while searching.
            started = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component!!.className == ScanResultActivity::class.java.name }
            started != null
        })
        // The list is built from the panel's own intent, so it sees the extras the panel set. The
        // intent is returned too, so the result can be passed back.
        return started!! to Robolectric.buildActivity(ScanResultActivity::class.java, started).setup().get()
    }

    /** The list closes with its result, which the home screen's panel shows. */
    private fun returns(home: Activity, started: android.content.Intent, result: ScanResultActivity) {
        assertTrue("the devaluation closes the list", waitUntil { result.isFinishing })
        // Robolectric does not hand a separately built activity's result to its caller, so the
        // list's result code and data are delivered to the home screen here.
        shadowOf(home).receiveResult(started, shadowOf(result).resultCode, shadowOf(result).resultIntent)
    }

    @Test
    fun severalValidSubscriptionsAreListedAndTheTappedOneIsDevaluated() {
        val home = logInToOlderHomePastTour(server)
        // Fien Claes' card: a 10-visit card (3 entries) and a swimming 5-visit card, both valid, and an inactive membership
        val (started, result) = scanResultList(home, "100000006")
        val list = result.findViewById<View>(R.id.viewPager)
        assertTrue("the valid tab lists both valid subscriptions",
            waitUntil { findLabel(list, "10-visit card") != null && findLabel(list, "Swimming 5-visit card") != null })
        tapText(list, "Swimming 5-visit card")
        returns(home, started, result)

        assertTrue(olderResultShows(home, "Access granted", "Fien Claes"))
        assertEquals("Swimming 5-visit card", text(home, R.id.tvArticleName))
        assertEquals("one of its 5 entries taken", "4", text(home, R.id.tvTurns))
    }

    @Test
    fun askingBeforeDevaluationDevaluatesTheChosenSubscriptionOnContinue() {
        val home = logInToOlderHomePastTour(server)
        // The preference is set after login and before the scan, so that scan already runs with
        // it.
        Prefs.putBoolean(home.getString(R.string.pref_deval), true)
        // Anna Jansen's one valid subscription: asked first, not devaluated by the panel
        val (started, result) = scanResultList(home, "100000001")
        assertTrue("her 10-visit card is listed", waitUntil { findLabel(result.window.decorView, "10-visit card") != null })
        result.findViewById<View>(R.id.tvCtnScan).performClick()
        returns(home, started, result)

        assertTrue(olderResultShows(home, "Access granted", "Anna Jansen"))
        assertEquals("one of its 10 entries taken", "9", text(home, R.id.tvTurns))
    }

    @Test
    fun aVerificationCodeIsCheckedBeforeTheCardIsLookedUp() {
        val home = logInToOlderHomePastTour(server)
        Prefs.putBoolean(home.getString(R.string.pref_verif_code), true)
        // typed on the soft keyboard: Done on the card number moves on to the code
        typeAndDone(olderManualEntry(home), "100000001")

        val code = home.findViewById<EditText>(R.id.etManualVerificationNum)
        typeAndDone(code, "1111")
        // The check answers asynchronously, so the code field's colour is polled rather than read
        // once.
        assertTrue("a wrong code is marked", waitUntil { code.currentTextColor == home.getColor(R.color.invalid_font_color) })
        typeAndDone(code, "4321")
        assertTrue("Anna Jansen's code 4321 lets her card be looked up", olderResultShows(home, "Access granted", "Anna Jansen"))
    }

    @Test
    fun aShortNumberListsThePersonCardsEndingInItAndThePickedOneIsLookedUp() {
        // The cast gives access to supportFragmentManager for the back stack check at the end.
        val home = logInToOlderHomePastTour(server) as HomeActivity
        // 100000001 (Anna Jansen) and 200000001 (Dirk Wouters' day ticket) end in 000001
        enterText(olderManualEntry(home), "000001")
        assertTrue("both person cards are listed", waitUntil {
            findLabel(home.window.decorView, "Anna Jansen") != null && findLabel(home.window.decorView, "Dirk Wouters") != null
        })
        tapText(home.window.decorView, "Anna Jansen")

        assertTrue(olderResultShows(home, "Access granted", "Anna Jansen"))
        assertEquals("the list closes", 0, home.supportFragmentManager.backStackEntryCount)
    }
}
