/*
 * Robolectric tests of the Today's visitors list, run against a stub RCX server started on port 0
 * from a data file. Each test first logs visits on that server with devaluate or refuse, then logs
 * in from the older launcher and opens the list through the drawer. It then polls with waitUntil,
 * because the rows arrive asynchronously, before checking the summary, search, paging or the
 * access filter.
 */
package com.renvanor.smd.fragment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.app.admission.devaluate
import com.app.admission.findTextView
import com.app.admission.logInToOlderHomePastTour
import com.app.admission.refuse
import com.app.admission.waitUntil
import com.renvanor.smd.R
import com.renvanor.smd.activity.HomeActivity
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class TodaysVisitorFragmentTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own server from the
     * same data file, and stop ends it after that test.
     */
    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = server.stop()

    private fun shows(activity: Activity, text: String) = findTextView(activity.window.decorView, text) != null

    /** Logs in from the older launcher, skips the app tour and picks Today's visitors in the drawer. */
    private fun visitors(): HomeActivity {
        // the list asks for the visits until now, to the second: those just logged are a second older
        Thread.sleep(1000)
        // The cast is needed for onDrawerItemSelected here and for mToolbar in the search test,
        // both members of HomeActivity.
        val home = logInToOlderHomePastTour(server) as HomeActivity
        home.onDrawerItemSelected(1)
        return home
    }

    @Test
    fun theListShowsTheVisitsAtTheReaderWithItsSummary() {
        // One devaluation and one refusal give two logged visits, so the zone count checked below
        // should read 2.
        devaluate(server, "100000001")
        refuse(server, "pc-2")
        val home = visitors()

        assertTrue("both visitors", waitUntil { shows(home, "Anna Jansen") && shows(home, "Bram Peeters") })
        // The reader label on the next line is read without waiting, once the awaited count shows
        // the summary has arrived.
        assertTrue(waitUntil { home.findViewById<TextView>(R.id.tvZoneVisitors).text.toString() == "2" })
        assertEquals("ENTRY", home.findViewById<TextView>(R.id.tvReaderVisitors).text.toString())
    }

    @Test
    fun searchKeepsTheVisitorsWhoseNameMatches() {
        devaluate(server, "100000001")
        refuse(server, "pc-2")
        val home = visitors()
        assertTrue(waitUntil { shows(home, "Anna Jansen") && shows(home, "Bram Peeters") })

        val search = home.mToolbar.menu.findItem(R.id.action_search)
        // The query is lowercase "bram", yet Bram Peeters stays listed, so the test expects a
        // case-insensitive name match applied as the text changes, without submitting.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("bram", false)

        assertTrue(waitUntil { !shows(home, "Anna Jansen") && shows(home, "Bram Peeters") })
    }

    @Test
    fun moreVisitsThanAPageLoadTheNextPageOnScrolling() {
        // 55 refusals are more than one 50-row page, so 5 rows are left for the second page.
        repeat(55) { refuse(server, "pc-2") }
        val home = visitors()

        assertTrue("the first page of 50", waitUntil { home.findViewById<RecyclerView>(R.id.lvTodaysVisitors)?.adapter?.itemCount == 50 })
        val list = home.findViewById<RecyclerView>(R.id.lvTodaysVisitors)
        assertTrue("the next page of 5 follows", waitUntil {
            // Scrolling to the last row on each poll lets the next page load once the list reaches
            // its end: 50 + 5 = 55 rows.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.adapter!!.itemCount == 55
        })
    }

    @Test
    fun theAccessFilterKeepsTheAdmittedVisits() {
        devaluate(server, "100000001")
        refuse(server, "pc-2")
        val home = visitors()
        assertTrue(waitUntil { shows(home, "Anna Jansen") && shows(home, "Bram Peeters") })

        org.robolectric.Shadows.shadowOf(home).clickMenuItem(R.id.action_filter)
        // The filter dialog appears asynchronously, so the test waits until the latest dialog
        // holds the rbAccessGranted option before clicking in it.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rbAccessGranted) != null })
        val filter = ShadowDialog.getLatestDialog()
        filter.findViewById<View>(R.id.rbAccessGranted).performClick()
        filter.findViewById<View>(R.id.ivPlus).performClick()
        filter.findViewById<View>(R.id.ivCheck).performClick()

        // Anna Jansen's visit was a devaluation and so admitted, while Bram Peeters' was a
        // refusal, so only he drops out.
        assertTrue(waitUntil { shows(home, "Anna Jansen") && !shows(home, "Bram Peeters") })
    }
}
