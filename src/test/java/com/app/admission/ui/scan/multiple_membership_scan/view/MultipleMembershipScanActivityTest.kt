/*
 * Checks the screen that lets a scan choose among several subscriptions on one card, against an
 * RcxServer started for each test. A scan is simulated as a scanner result broadcast to the
 * logged-in scan activity. Robolectric records the activity that the scan starts but never
 * launches it, so choiceOpened reads it from the started-activity queue and builds it by hand.
 * When the choice screen finishes, returnResult passes its result back to the scan activity, which
 * then shows its answer dialog.
 */
package com.app.admission.ui.scan.multiple_membership_scan.view

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.admission.appPreferences
import com.app.admission.findLabel
import com.app.admission.logInToScan
import com.app.admission.rcxProfile
import com.app.admission.dialogShows
import com.app.admission.tapText
import com.app.admission.ui.scan.activity.view.ScanActivity
import com.app.admission.waitUntil
import com.renvanor.smd.R
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
class MultipleMembershipScanActivityTest {

    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = server.stop()

    /** Scans Fien Claes's card (two valid subscriptions, one inactive): the choice screen opens. */
    private fun openChoice(scan: ScanActivity): MultipleMembershipScanActivity {
        // sendBroadcast reaches only receivers the scan activity has registered, so the scan must
        // already be logged in and showing.
        scan.sendBroadcast(android.content.Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_STATE", "ok").putExtra("SCAN_BARCODE1", "100000006"))
        return choiceOpened(scan)
    }

    private fun choiceOpened(scan: ScanActivity): MultipleMembershipScanActivity {
        // peek leaves the intent in the queue, so the next line can still take it with
        // nextStartedActivity.
        assertTrue(waitUntil { shadowOf(scan).peekNextStartedActivity() != null })
        val intent = shadowOf(scan).nextStartedActivity
        // Makes sure the scan opened the choice screen and no other activity before building it.
        assertEquals(MultipleMembershipScanActivity::class.java.name, intent.component!!.className)
        // setup() runs the lifecycle through resume so the views exist; the started intent carries
        // the scan's extras, such as parent_array, which is read later.
        return Robolectric.buildActivity(MultipleMembershipScanActivity::class.java, intent).setup().get()
    }

    /** Hands the choice screen's result back to the scan screen, as the system does when it finishes. */
    private fun returnResult(scan: ScanActivity, choice: Activity) {
        // A result is final only once the activity finishes, so this shows that the tap closed the
        // choice screen.
        assertTrue(choice.isFinishing)
        val result = shadowOf(choice)
        // receiveResult looks up the request code the scan used when it started this intent, then
        // calls its onActivityResult; passing the choice's own intent works because it is the one
        // the scan started.
        shadowOf(scan).receiveResult(choice.intent, result.resultCode, result.resultIntent)
    }

    /**
     * Searches the pager's attached child views, not its adapter, and keeps the page whose label
     * is actually shown; it returns null until that page is laid out, which is why callers poll
     * it.
     */
    private fun page(choice: Activity, text: String): View? = choice.findViewById<ViewPager>(R.id.viewPager).let { pager ->
        (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { findLabel(it, text)?.isShown == true }
    }

    /** In the valid tab, tapping a subscription devaluates that one. */
    @Test
    fun choosingAValidSubscriptionDevaluatesIt() {
        val scan = logInToScan(rcxProfile(server))
        val choice = openChoice(scan)
        // The pages fill in asynchronously, so the test polls for the label before tapping it.
        assertTrue(waitUntil { page(choice, "Swimming 5-visit card") != null })

        tapText(page(choice, "Swimming 5-visit card")!!, "Swimming 5-visit card")
        returnResult(scan, choice)

        assertTrue(waitUntil { dialogShows(scan.getString(R.string.access_granted)) })
    }

    /** In the refused tab, the inactive swimming membership has its activate button: tapping it activates it and Scan again finds it valid. */
    @Test
    fun activatingTheInactiveMembershipScansAgain() {
        // Written before logging in, so every screen opened afterwards already sees the preference
        // set.
        appPreferences().writeBooleanValue("prefActiveMembership", true)
        val scan = logInToScan(rcxProfile(server))
        val choice = openChoice(scan)
        // Index 1 selects the second tab, the refused one described above.
        choice.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        assertTrue(waitUntil { page(choice, "Swimming membership")?.findViewById<View>(R.id.btnActiveMembership)?.isShown == true })

        tapText(page(choice, "Swimming membership")!!, "Swimming membership")
        returnResult(scan, choice)
        assertTrue(waitUntil { dialogShows(scan.getString(R.string.membership_actiated)) })
        // Of all the dialogs Robolectric has recorded, the last one still showing holds the
        // activation result; tapping its scan-again text starts a new lookup that opens the choice
        // screen again.
        tapText(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView, scan.getString(R.string.scan_again))

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val subscriptions = choiceOpened(scan).intent.getSerializableExtra("parent_array") as ArrayList<SubscriptionData>
        assertTrue(subscriptions.single { it.subName == "Swimming membership" }.isValid)
    }
}
