/*
 * Robolectric tests for the developer settings sheet on the profile login screen. Each test stores
 * a profile through profileDao, reaches the sheet through openSheetAndChooseTesting and then
 * checks what a password attempt leaves in appPreferences. The helper must run after the insert,
 * since it waits for that profile's name on the profile list and taps it. The second test also
 * needs the sheet to close before btnLogin is clicked, so the saved switch is already written when
 * the login tap reads it.
 */
package com.app.admission.ui.auth.profile_login.view

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.app.admission.appPreferences
import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.app.admission.destination
import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.profileDao
import com.app.admission.shown
import com.app.admission.startLauncher
import com.app.admission.tapText
import com.app.admission.waitUntil
import com.renvanor.smd.R
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
class DeveloperSettingsBottomSheetTest {

    private val rcx: RcxServer = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = rcx.stop()

    /** Picks the stored "Museum desk", opens the sheet with five taps on its card, chooses testing and switches it on. */
    private fun openSheetAndChooseTesting(): Pair<FragmentActivity, Dialog> {
        val activity = startLauncher() as FragmentActivity
        // Each waitUntil result is asserted, so a screen that never appears fails here rather than
        // at a later view lookup.
        assertTrue(waitUntil { activity.destination() == R.id.selectProfileFragment && activity.shown<TextView>(R.id.tvUserName).text.toString() == "Museum desk" })
        tapText(activity.window.decorView, "Museum desk")
        assertTrue(waitUntil { activity.destination() == R.id.profileLoginFragment && activity.shown<View>(R.id.llPasswordEnviso).isShown })
        // The five clicks on the card are what open the sheet. ShadowDialog.getLatestDialog then
        // returns it because it is the most recently shown dialog.
        repeat(5) { activity.shown<View>(R.id.cvProfile).performClick() }
        val sheet = ShadowDialog.getLatestDialog()
        // The spinner row is chosen by the enum ordinal, so the test assumes the spinner lists the
        // environments in the order of EnvisoEnvironmentValues.
        sheet.findViewById<Spinner>(R.id.spEnv).setSelection(EnvisoEnvironmentValues.TESTING.ordinal)
        sheet.findViewById<SwitchCompat>(R.id.swDeveloperSettings).isChecked = true
        return activity to sheet
    }

    /**
     * Five taps on the profile card open the developer settings; a wrong password is refused, the
     * console's (Remote Config) saves the switch and the environment the Enviso calls are sent to.
     */
    @Test
    fun theConsolePasswordSavesTheSwitchAndTheEnvironment() {
        // runBlocking waits for the insert to finish before the launcher starts, so the profile
        // list already holds the row.
        runBlocking { profileDao().insertProfile(ProfileEntity(name = "Museum desk", isEnvisoConfigured = true)) }
        val (activity, sheet) = openSheetAndChooseTesting()
        val password = sheet.findViewById<EditText>(R.id.etPassword)

        password.setText("dev")
        sheet.findViewById<View>(R.id.btnYes).performClick()
        // A wrong password puts the invalid_password text in tvError and leaves the sheet open.
        // Nothing is read from the preferences at this point.
        assertEquals(activity.getString(R.string.invalid_password), sheet.findViewById<TextView>(R.id.tvError).text.toString())
        assertTrue(sheet.isShowing)

        password.setText("console-dev-2026")
        sheet.findViewById<View>(R.id.btnYes).performClick()
        // The sheet closing marks the end of the save, so the preferences are read only after it.
        assertTrue(waitUntil { !sheet.isShowing })
        assertTrue(appPreferences().readBooleanValue("show_developer_settings"))
        // The environment is stored as the enum's id, not as the ordinal that picked the spinner
        // row.
        assertEquals(EnvisoEnvironmentValues.TESTING.id, appPreferences().readIntValue("enviso_environment_id"))
    }

    /** With login authentication off, the switch saved on this screen lets the next tap log in to Enviso alone. */
    @Test
    fun theSavedSwitchAppliesToTheNextLoginTap() {
        // The preference is written before the launcher starts, so the login screen already sees
        // authentication switched off.
        appPreferences().writeBooleanValue("prefAuth", false)
        runBlocking {
            profileDao().insertProfile(ProfileEntity(
                name = "Museum desk", rcxWebShopId = "1001", rcxWebServiceUrl = rcx.url(),
                rcxWebServicePassword = "shop-secret", isRcxConfigured = true, isEnvisoConfigured = true,
            ))
        }
        val (activity, sheet) = openSheetAndChooseTesting()
        sheet.findViewById<EditText>(R.id.etPassword).setText("console-dev-2026")
        sheet.findViewById<View>(R.id.btnYes).performClick()
        assertTrue(waitUntil { !sheet.isShowing })

        activity.shown<View>(R.id.btnLogin).performClick()
        // The expected outcome of the tap is the empty_password text in tvError. It is waited for
        // because the tap's handling may finish after performClick returns.
        assertTrue(waitUntil { activity.shown<TextView>(R.id.tvError).text.toString() == activity.getString(R.string.empty_password) })
    }
}
