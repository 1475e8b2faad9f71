/*
 * Tests logging in to a stored RCX profile against an RcxServer started from the shared JSON data
 * and stopped after each test. The profile row points at that server's url, so the launcher lists
 * it and tapping the row opens its login. Three password attempts check, in order, the empty-field
 * refusal, the server's refusal and a successful login. Success is seen both in navigation to
 * loginSuccessFragment and in the profile id written to appPreferences.
 */
package com.app.admission.ui.auth.profile_login.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.app.admission.appPreferences
import com.app.admission.destination
import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.profileDao
import com.app.admission.shown
import com.app.admission.startLauncher
import com.app.admission.tapText
import com.app.admission.waitUntil
import com.renvanor.smd.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.rcx.RcxServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class ProfileLoginFragmentTest {

    /**
     * Port 0 lets the server pick a free port, and rcx.url() then gives the address stored in the
     * profile.
     */
    private val rcx: RcxServer = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = rcx.stop()

    /**
     * Tapping a stored RCX profile opens its login; an empty password is refused on the screen, a
     * wrong one by the RCX stand-in, the right one logs in and is kept as the last logged-in profile.
     */
    @Test
    fun storedProfileLogsInWithItsEmployeesPasswordOnly() {
        runBlocking {
            // rcxWebServiceUrl is this server's url so the login request reaches it, and
            // isRcxConfigured is set so the row counts as a configured RCX profile.
            profileDao().insertProfile(ProfileEntity(
                name = "North gate", rcxWebShopId = "1001", rcxWebServiceUrl = rcx.url(),
                rcxWebServicePassword = "shop-secret", rcxUserName = "Eva Maes", isRcxConfigured = true,
            ))
        }
        val activity = startLauncher() as FragmentActivity
        assertTrue(waitUntil { activity.destination() == R.id.selectProfileFragment && activity.shown<TextView>(R.id.tvUserName).text.toString() == "North gate" })
        tapText(activity.window.decorView, "North gate")
        assertTrue(waitUntil { activity.destination() == R.id.profileLoginFragment && activity.shown<TextView>(R.id.tvProfileName).text.toString() == "North gate" })
        // The password field is picked out by its llPasswordRcx container.
        val password = activity.shown<View>(R.id.llPasswordRcx).findViewById<EditText>(R.id.etPassword)

        activity.shown<View>(R.id.btnLogin).performClick()
        // An empty password is refused on the screen itself, so the error is read without waiting
        // for a request.
        assertEquals(activity.getString(R.string.empty_password), activity.shown<TextView>(R.id.tvError).text.toString())

        password.setText("tom-pass")
        activity.shown<View>(R.id.btnLogin).performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.invalid_password) })
        // After the server's refusal the screen stays on the login.
        assertEquals(R.id.profileLoginFragment, activity.destination())

        password.setText("eva-pass")
        activity.shown<View>(R.id.btnLogin).performClick()
        assertTrue(waitUntil { activity.destination() == R.id.loginSuccessFragment })
        // The profile is the only row inserted, so its id is 1.
        assertEquals(1L, appPreferences().readLongValue("logged_in_profile_id"))
    }
}
