/*
 * Tests manual ticket entry in ManualScanActivity with an RCX profile logged in against an
 * RcxServer started per test. openManualEntry logs in, clicks the manual-entry menu item and takes
 * the started activity. enter types into the card number field through enterText. The outcome is
 * polled with dialogShows for the access-granted text. The cases are a whole card number, a short
 * ending that lists matching person cards, and a verification code entered along with the card
 * number.
 */
package com.app.admission.ui.scan.activity.view

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.admission.appPreferences
import com.app.admission.dialogShows
import com.app.admission.enterText
import com.app.admission.logInToScan
import com.app.admission.nextActivity
import com.app.admission.rcxProfile
import com.app.admission.tapText
import com.app.admission.waitUntil
import com.renvanor.smd.R
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
class ManualScanActivityRcxTest {

    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = server.stop()

    /**
     * Logs in afresh on each call, so any preference meant for the manual screen must be written
     * before calling it.
     */
    private fun openManualEntry(): ManualScanActivity {
        val scan = logInToScan(rcxProfile(server))
        shadowOf(scan).clickMenuItem(R.id.action_manual_entry)
        return nextActivity(scan, ManualScanActivity::class.java)
    }

    /**
     * enterText on the card field types the number and confirms it.
     */
    private fun enter(manual: ManualScanActivity, number: String) = enterText(manual.findViewById(R.id.etManualCardNum), number)

    /** A whole card number (more than 6 characters) is looked up and admitted. */
    @Test
    fun cardNumberIsLookedUpAndAdmitted() {
        val manual = openManualEntry()
        // Nine characters, more than six, so it is looked up as a whole card number.
        enter(manual, "100000001")
        assertTrue(waitUntil { dialogShows(manual.getString(R.string.access_granted)) })
    }

    /** A short entry finds the person cards whose number ends in it; picking one looks that card up. */
    @Test
    fun shortEntryListsThePersonCardsToPickFrom() {
        val manual = openManualEntry()
        // Five characters, so it counts as the end of a card number; the server data holds two
        // person cards ending in it.
        enter(manual, "00001")
        val cards = manual.findViewById<RecyclerView>(R.id.rvCards)
        assertTrue(waitUntil { cards.isShown && cards.childCount == 2 })

        tapText(cards, "Anna Jansen")

        // The dialog must show both the grant and the picked card's holder name.
        assertTrue(waitUntil { dialogShows(manual.getString(R.string.access_granted)) && dialogShows("Anna Jansen") })
    }

    /** With the verification-code setting on, the code is checked with the card number before the lookup. */
    @Test
    fun verificationCodeComesBeforeTheLookup() {
        appPreferences().writeBooleanValue("prefVerifCode", true)
        val manual = openManualEntry()
        val code = manual.findViewById<EditText>(R.id.etManualVerificationNum)
        assertTrue(code.isShown)

        // The card number is set without confirming, and confirming happens through the code
        // field.
        manual.findViewById<EditText>(R.id.etManualCardNum).setText("100000001")
        enterText(code, "4321")

        assertTrue(waitUntil { dialogShows(manual.getString(R.string.access_granted)) })
    }
}
