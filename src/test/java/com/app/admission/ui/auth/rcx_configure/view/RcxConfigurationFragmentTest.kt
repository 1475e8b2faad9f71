/*
 * Tests the RCX configuration screen that openRcxConfiguration opens, against an RcxServer started
 * per test. Fields are typed through type or filled by scanRcxConfiguration. Next either leaves an
 * error or toast on the configuration screen, or navigates to rcxLoginFragment once the server
 * accepts the shop id, url and password. The field and password helpers look views up on every
 * call, so they always reach the current views.
 */
package com.app.admission.ui.auth.rcx_configure.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.app.admission.apptracing.AESAppDetails
import com.app.admission.destination
import com.app.admission.openRcxConfiguration
import com.app.admission.scanRcxConfiguration
import com.app.admission.waitUntil
import com.renvanor.smd.R
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
class RcxConfigurationFragmentTest {

    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = server.stop()

    private fun field(auth: FragmentActivity, id: Int) = auth.findViewById<EditText>(id)
    /**
     * The password EditText is reached through its llPassword container.
     */
    private fun password(auth: FragmentActivity) = auth.findViewById<View>(R.id.llPassword).findViewById<EditText>(R.id.etPassword)

    /**
     * Sets all three fields, then clicks Next, so each call is one full attempt whose text
     * replaces the previous attempt's.
     */
    private fun type(auth: FragmentActivity, shopId: String, url: String, pass: String) {
        field(auth, R.id.shopIdEt).setText(shopId)
        field(auth, R.id.configEt).setText(url)
        password(auth).setText(pass)
        auth.findViewById<View>(R.id.btnNext).performClick()
    }

    /**
     * Typed fields: an empty shop id is refused on the screen, a wrong shop password by the
     * stand-in; the right ones load the card-reading configuration and open the login.
     */
    @Test
    fun typedConfigurationLoadsTheCardConfigurationAndOpensTheLogin() {
        val auth = openRcxConfiguration()

        // An empty shop id is refused before any request, so the error is read without waiting.
        type(auth, "", server.url(), "shop-secret")
        assertEquals(auth.getString(R.string.shopid_missing), auth.findViewById<TextView>(R.id.tvError).text.toString())

        type(auth, "1001", server.url(), "wrong")
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == auth.getString(R.string.incorrect_config) })
        // A refused shop password keeps the screen at the configuration step.
        assertEquals(R.id.rcxConfigurationFragment, auth.destination())

        type(auth, "1001", server.url(), "shop-secret")
        assertTrue(waitUntil { auth.destination() == R.id.rcxLoginFragment })
    }

    /**
     * Scanned codes in each form the screen reads: plain (https only) fills url and shop id, a bare
     * url fills the url, the encrypted form all three, which then configure.
     */
    @Test
    fun scannedCodesFillTheFieldsInEachForm() {
        val auth = openRcxConfiguration()

        // Builds a plain url|shopId|third-part code, taking the third part from the server's
        // configuration string after its second |. The url here is not the server's, so this step
        // only checks how the fields are filled.
        scanRcxConfiguration(auth, "https://rcx.example/json|1001|" + server.configurationString().split("|")[2])
        assertTrue(waitUntil { field(auth, R.id.configEt).text.toString() == "https://rcx.example/json" })
        assertEquals("1001", field(auth, R.id.shopIdEt).text.toString())

        // A code with no | separators fills only the url field.
        scanRcxConfiguration(auth, "https://other.example/json")
        assertTrue(waitUntil { field(auth, R.id.configEt).text.toString() == "https://other.example/json" })

        // Each of url, password and shop id is encrypted with AESAppDetails.encryptData, and the
        // results are joined with S|S to make the encrypted form.
        val code = listOf(server.url(), "shop-secret", "1001").joinToString("S|S") { AESAppDetails.encryptData(it)!! }
        scanRcxConfiguration(auth, code)
        assertTrue(waitUntil { field(auth, R.id.configEt).text.toString() == server.url() })
        assertEquals("1001", field(auth, R.id.shopIdEt).text.toString())
        assertEquals("shop-secret", password(auth).text.toString())

        // The decrypted values point at this server with the right password, so Next is accepted.
        auth.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(waitUntil { auth.destination() == R.id.rcxLoginFragment })
    }
}
