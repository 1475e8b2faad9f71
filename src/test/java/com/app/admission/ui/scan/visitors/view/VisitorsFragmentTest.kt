/*
 * Robolectric tests for the visitors screen of ScanActivity, run against a local RcxServer. Before
 * logging in with rcxProfile, each test changes the server's data with the devaluate and refuse
 * helpers. The small helpers open the screen, search the window's view tree for a text, and read a
 * TextView by id. The list loads after the click, so the checks go through waitUntil. The tests
 * cover the reader summary counts, a profile key that does not match the token, paging, a network
 * change and the name search.
 */
package com.app.admission.ui.scan.visitors.view

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.app.admission.devaluate
import com.app.admission.findTextView
import com.app.admission.logInToScan
import com.app.admission.rcxProfile
import com.app.admission.refuse
import com.app.admission.ui.scan.activity.view.ScanActivity
import com.app.admission.waitUntil
import com.renvanor.smd.R
import java.nio.file.Paths
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
class VisitorsFragmentTest {

    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = server.stop()

    private fun openVisitors(scan: ScanActivity) {
        scan.findViewById<android.view.View>(R.id.btnVisitors).performClick()
    }

    /**
     * findTextView searches the whole decor view, so a match anywhere on screen counts, not only a
     * match inside the list.
     */
    private fun shows(scan: ScanActivity, text: String) = findTextView(scan.window.decorView, text) != null

    private fun text(scan: ScanActivity, id: Int) = scan.findViewById<TextView>(id).text.toString()

    @Test
    fun visitorsScreenListsTheVisitsAtTheReaderWithItsSummary() {
        devaluate(server, "100000001")
        refuse(server, "pc-2")
        val scan = logInToScan(rcxProfile(server))

        openVisitors(scan)

        // The check also waits for tvZoneCount to be non-empty, so the summary asserts below do
        // not read it before it is filled.
        assertTrue("the list shows both visitors", waitUntil { shows(scan, "Anna Jansen") && shows(scan, "Bram Peeters") && text(scan, R.id.tvZoneCount) != "" })
        assertEquals("Visitors at ENTRY", text(scan, R.id.tvReaderName))
        assertEquals("one entry with access at the reader", "1", text(scan, R.id.tvReaderCount))
        assertEquals("that entry in each of the reader's two zones", "2", text(scan, R.id.tvZoneCount))
    }

    @Test
    fun anAccessTokenMadeWithAnotherKeyIsRefusedAndNoVisitorsShow() {
        devaluate(server, "100000001")
        // A freshly generated 2048-bit RSA key cannot match the key in the data.
        // BigInteger.toByteArray gives the modulus in two's-complement form, which may carry a
        // leading zero byte, and that form is Base64 encoded as the profile's publicKey.
        val otherKey = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().public as RSAPublicKey
        val modulus = Base64.getEncoder().encodeToString(otherKey.modulus.toByteArray())
        val scan = logInToScan(rcxProfile(server, publicKey = modulus))

        openVisitors(scan)

        // The toast and the empty-list text must both appear within the same check.
        assertTrue("the stand-in refuses the token and the screen says so", waitUntil {
            ShadowToast.showedToast("The access token cannot be decrypted with the shop's key.") &&
                shows(scan, "No results found.")
        })
        assertTrue(!shows(scan, "Anna Jansen"))
    }

    @Test
    fun moreVisitsThanAPageLoadTheNextPageOnScrolling() {
        // Thirty-five calls make the list span two pages: 30 rows on the first load and 5 more
        // after scrolling.
        repeat(35) { refuse(server, "pc-2") }
        val scan = logInToScan(rcxProfile(server))

        openVisitors(scan)

        assertTrue("the first page of 30", waitUntil { scan.findViewById<RecyclerView>(R.id.rvVisitor)?.adapter?.itemCount == 30 })
        val list = scan.findViewById<RecyclerView>(R.id.rvVisitor)
        assertTrue("the second page of 5 follows", waitUntil {
            // The scroll to the last row is repeated inside the wait, since the next page may be
            // requested only once the end is shown. The wait ends when the adapter holds all 35
            // rows.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.adapter!!.itemCount == 35
        })
    }

    @Test
    fun losingOneOfTwoNetworksKeepsTheScreenOnline() {
        val scan = logInToScan(rcxProfile(server))
        openVisitors(scan)
        val connectivity = scan.getSystemService(ConnectivityManager::class.java)
        val wifi = connectivity.activeNetwork!!
        // Each registered callback hears a second network arrive and then the first one lost, in
        // that order, so one network is still up at the end.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(2)); it.onLost(wifi) }
        // Idling the main looper runs whatever the callbacks posted before connection.value is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, scan.networkUtils.connection.value)
    }

    @Test
    fun searchKeepsOnlyTheVisitorsWhoseNameMatches() {
        devaluate(server, "100000001")
        refuse(server, "pc-2")
        val scan = logInToScan(rcxProfile(server))
        openVisitors(scan)
        assertTrue(waitUntil { shows(scan, "Anna Jansen") && shows(scan, "Bram Peeters") })

        val search = scan.findViewById<Toolbar>(R.id.toolbarScan).menu.findItem(R.id.action_search)
        // The search item must be expanded before its SearchView takes a query. Passing false sets
        // the text without submitting it, so the list has to filter on the typed text alone.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("bram", false)

        // The lowercase query matches "Bram Peeters", so the match ignores case.
        assertTrue("only Bram Peeters stays", waitUntil { !shows(scan, "Anna Jansen") && shows(scan, "Bram Peeters") })
    }
}
