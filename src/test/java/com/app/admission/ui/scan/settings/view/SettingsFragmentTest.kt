/*
 * Robolectric tests for the scan settings screen. They check that each control writes the
 * preference key other screens read, and, for some controls, what follows: the manual-entry
 * screen's input type, the app locale, settings that restart the app, and the upload of the
 * tracing file. Tests reach the screen either by logging in to scan with an rcxProfile on the
 * local RcxServer, or straight from the launcher. The default Locale is captured at construction
 * and restored in @After, so a language change made by one test does not leak into later tests in
 * the same JVM.
 */
package com.app.admission.ui.scan.settings.view

import android.app.AlarmManager
import android.os.Environment
import android.text.InputType
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RadioGroup
import com.app.admission.appPreferences
import com.app.admission.apptracing.AESAppDetails
import com.app.admission.logInToScan
import com.app.admission.openMenuScreen
import com.app.admission.openSettingsFromLauncher
import com.app.admission.rcxProfile
import com.app.admission.shown
import com.app.admission.ui.scan.activity.view.ManualScanActivity
import com.app.admission.nextActivity
import com.app.admission.waitIdleUntil
import com.renvanor.smd.R
import com.renvanor.smd.utilities.enums.ConnectionTimeOutValues
import com.zeugmasolutions.localehelper.LocaleHelper
import java.io.File
import java.nio.file.Paths
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private val rcx: RcxServer = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))
    private val locale = Locale.getDefault()

    @After
    fun stop() {
        rcx.stop()
        Locale.setDefault(locale)
    }

    /** Switches save under the keys the scan screens read: manual entry then takes letters and asks for the verification code. */
    @Test
    fun switchesAreSavedUnderTheKeysTheScanScreensRead() {
        val scan = logInToScan(rcxProfile(rcx))
        openMenuScreen(scan, R.id.btnSettings, R.id.settingsFragment)
        // Each checkbox is clicked once, flipping its starting state. The reads below give sound,
        // vibrate and picture a default of true and holiday no default, so the test expects the
        // first three to start on and holiday to start off.
        listOf(R.id.cbSound, R.id.cbVibrate, R.id.cbAlphaNumKeyboard, R.id.cbVerificationCode, R.id.cbShowPic, R.id.cbHolidayCal)
            .forEach { scan.shown<View>(it).performClick() }
        val prefs = appPreferences()
        assertFalse(prefs.readBooleanValue("setting_sound", true))
        assertFalse(prefs.readBooleanValue("setting_vibrate", true))
        assertFalse(prefs.readBooleanValue("prefPic", true))
        // The keyboard and verification-code switches are not read back here. Their effect is
        // checked on the manual-entry screen below.
        assertTrue(prefs.readBooleanValue("prefHoliday"))

        openMenuScreen(scan, R.id.btnScan, R.id.scanTicketFragment)
        // clickMenuItem drives the options menu, and nextActivity fetches the ManualScanActivity
        // that the click started.
        shadowOf(scan).clickMenuItem(R.id.action_manual_entry)
        val manual = nextActivity(scan, ManualScanActivity::class.java)
        // TYPE_CLASS_TEXT rather than a number type shows that the alphanumeric switch was
        // applied.
        assertEquals(InputType.TYPE_CLASS_TEXT, manual.findViewById<EditText>(R.id.etManualCardNum).inputType)
        assertEquals(View.VISIBLE, manual.findViewById<View>(R.id.etManualVerificationNum).visibility)
    }

    /** The sheets save their choice; the chosen language is applied to the app. */
    @Test
    fun sheetsSaveTheirChoiceAndTheLanguageIsApplied() {
        val activity = openSettingsFromLauncher()
        activity.shown<View>(R.id.btnDimDisplayTimer).performClick()
        // The picker's value is stored as it is, so 5 on npMinute reads back as the int 5.
        ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.npMinute).value = 5
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        assertEquals(5, appPreferences().readIntValue("setting_dim_display_timer"))

        activity.shown<View>(R.id.btnLanguage).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RadioGroup>(R.id.rgLanguage).check(R.id.rbDutch)
        sheet.findViewById<View>(R.id.btnYes).performClick()
        // The saved code is waited for rather than read at once. LocaleHelper must then report the
        // same language for the application.
        assertTrue(waitIdleUntil { appPreferences().readStringValue("setting_language_code") == "nl" })
        assertEquals("nl", LocaleHelper.getLocale(RuntimeEnvironment.getApplication()).language)
    }

    /** Connection timeout, login authentication and HTTP tracing restart the app: each is saved first. */
    @Test
    fun restartSettingsAreSavedBeforeTheAppRestarts() {
        // Written before the screen opens, because btnDeveloper is clicked in this test and in the
        // tracing test below.
        appPreferences().writeBooleanValue("show_developer_settings", true)
        val activity = openSettingsFromLauncher()
        // the restart runs half a second after a change: from here on the clock stands still
        activity.shown<View>(R.id.tvConnection).performClick()
        // clickOnItem(2) picks the third row of the list dialog. The expected seconds come from
        // ConnectionTimeOutValues.getSecFromId(2), so the test assumes the row index equals the
        // id.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(2)
        val prefs = appPreferences()
        assertEquals(ConnectionTimeOutValues.getSecFromId(2), prefs.readIntValue("api_time_out"))

        activity.shown<View>(R.id.tvLoginAuth).performClick()
        // Each restart setting is asserted right after its click, while the stopped clock keeps
        // the restart from running.
        assertFalse(prefs.readBooleanValue("prefAuth", true))

        activity.shown<View>(R.id.btnDeveloper).performClick()
        activity.shown<View>(R.id.cbHttpTracing).performClick()
        assertTrue(prefs.readBooleanValue("setting_http_tracing"))
    }

    /** App tracing writes its file, without the employee's password; the hourly alarm uploads it, and so does switching tracing off. */
    @Test
    fun appTracingWritesItsFileWhichTheAlarmAndSwitchingOffUpload() {
        appPreferences().writeBooleanValue("show_developer_settings", true)
        // The password is set to a known value so that its encrypted form can be searched for in
        // the trace.
        val scan = logInToScan(rcxProfile(rcx).copy(rcxPassword = "eva-pass"))
        openMenuScreen(scan, R.id.btnSettings, R.id.settingsFragment)
        scan.shown<View>(R.id.btnDeveloper).performClick()
        val tracing = scan.shown<CompoundButton>(R.id.cbAppTracing)
        tracing.performClick()
        val app = RuntimeEnvironment.getApplication()
        // listFiles returns null until the EventLogs folder exists. The ?. and == true turn that
        // case into false, so the wait keeps polling.
        val traced = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "EventLogs")
        assertTrue(waitIdleUntil { traced.listFiles()?.any { it.readText().contains("Start Tracking") } == true })
        // The search uses the output of AESAppDetails.encryptData, so it proves that this
        // encrypted form is absent from every trace file.
        assertFalse(traced.listFiles()!!.any { it.readText().contains(AESAppDetails.encryptData("eva-pass")!!) })
        val bucket = File(app.filesDir, "firebase-storage/Admission")
        val uploaded = { bucket.walk().any { it.name.endsWith("_app_tracing.txt") } }

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Sending the PendingIntent of the next scheduled alarm runs the hourly upload by hand.
        // The !! fails the test if no alarm was set.
        alarms.nextScheduledAlarm!!.operation!!.send()
        assertTrue(waitIdleUntil(uploaded))
        // After that alarm fires, no further alarm is pending in the shadow AlarmManager.
        assertNull(alarms.nextScheduledAlarm)

        // The bucket is emptied so the next uploaded check can pass only on a new upload.
        bucket.deleteRecursively()
        // android.R.id.button1 is the positive button of the latest dialog. Pressing it is
        // expected to switch tracing off, which the next wait checks.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        assertTrue(waitIdleUntil { !tracing.isChecked })
        assertTrue(waitIdleUntil(uploaded))
        assertFalse(appPreferences().readBooleanValue("setting_app_tracing"))
    }
}
