/*
 * Checks the filter of the visitors list against an RcxServer. openFilter records one admitted and
 * one refused visit on the server, logs in, and opens the visitors list and then the filter
 * screen. Each test picks a filter option, confirms it with the done menu item, and polls the scan
 * activity's window for which names, dates and counts appear. currentScreen reads the navigation
 * host's primary fragment to tell whether the filter screen is still in front.
 */
package com.app.admission.ui.scan.visitors_filter.view

import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.app.admission.devaluate
import com.app.admission.findTextView
import com.app.admission.logInToScan
import com.app.admission.rcxProfile
import com.app.admission.refuse
import com.app.admission.ui.scan.activity.view.ScanActivity
import com.app.admission.waitUntil
import com.renvanor.smd.R
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
class VisitorsFilterFragmentTest {

    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = server.stop()

    /**
     * Searches the whole window, so text from any fragment counts.
     */
    private fun shows(scan: ScanActivity, text: String) = findTextView(scan.window.decorView, text) != null

    private fun currentScreen(scan: ScanActivity) =
        (scan.supportFragmentManager.findFragmentById(R.id.navHostScanFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Logs an entry with access (Anna Jansen) and a refused one (Bram Peeters), opens the visitors and then the filter. */
    private fun openFilter(): ScanActivity {
        // Both visits are recorded on the server before login, so the visitor list the app loads
        // already holds one of each.
        devaluate(server, "100000001")
        refuse(server, "pc-2")
        val scan = logInToScan(rcxProfile(server))
        scan.findViewById<android.view.View>(R.id.btnVisitors).performClick()
        // Both names must show before filtering; otherwise a name missing later would prove
        // nothing.
        assertTrue(waitUntil { shows(scan, "Anna Jansen") && shows(scan, "Bram Peeters") })
        shadowOf(scan).clickMenuItem(R.id.action_filter)
        assertTrue("the filter screen opens", waitUntil { currentScreen(scan) is VisitorsFilterFragment })
        return scan
    }

    @Test
    fun accessDeniedListsOnlyTheRefusedVisitsUnderTheirDay() {
        val scan = openFilter()

        scan.findViewById<RadioButton>(R.id.rbAccessDenied).performClick()
        shadowOf(scan).clickMenuItem(R.id.action_done)

        // Formatted with the English locale to match the date header under which the list groups
        // the visits.
        val today = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(Date())
        assertTrue("the visitors show Bram Peeters under today's date",
            waitUntil { shows(scan, "Bram Peeters") && shows(scan, today) && !shows(scan, "Anna Jansen") })
    }

    @Test
    fun aRangeOfPastDaysShowsNoVisitsAndCountsNone() {
        val scan = openFilter()
        val filter = currentScreen(scan) as VisitorsFilterFragment

        scan.findViewById<RadioButton>(R.id.rbBetween).performClick()
        // Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        // what the date pickers hand over: a week ago and the day before yesterday
        filter.visitorsFilterViewModel.setStartDate(System.currentTimeMillis() - 7 * day)
        // Ending two days back leaves out today, when both visits were logged.
        filter.visitorsFilterViewModel.setEndDate(System.currentTimeMillis() - 2 * day)
        shadowOf(scan).clickMenuItem(R.id.action_done)

        assertTrue("no visitors in those days", waitUntil {
            // The filter screen must have closed and the empty-list text replaced the list, which
            // shows the range was accepted.
            currentScreen(scan) !is VisitorsFilterFragment && shows(scan, "No results found.") && !shows(scan, "Anna Jansen")
        })
        // The reader count follows the filter as well: with no visits in the range it drops to 0.
        assertTrue("none counted at the reader either",
            waitUntil { scan.findViewById<TextView>(R.id.tvReaderCount).text.toString() == "0" })
    }

    @Test
    fun aRangeWithoutAStartDateIsRefusedAndTheFilterStays() {
        val scan = openFilter()

        scan.findViewById<RadioButton>(R.id.rbBetween).performClick()
        // Done is pressed with the range option chosen but no dates set.
        shadowOf(scan).clickMenuItem(R.id.action_done)

        assertTrue("it asks for the start date", waitUntil { ShadowToast.getTextOfLatestToast() == "Select start date" })
        // Checked after the toast: the refusal leaves the filter screen in front.
        assertTrue(currentScreen(scan) is VisitorsFilterFragment)
    }
}
