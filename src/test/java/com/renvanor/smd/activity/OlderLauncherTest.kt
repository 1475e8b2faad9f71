/*
 * Walks the older launcher's screens against an RcxServer: platform choice, configuration by
 * typing or scanning, login with reader choice, the PIN-guarded settings and the home drawer. Each
 * test writes the stored Prefs that decide where startOlderLauncher lands, then follows each
 * started activity with startNext, because Robolectric only records activity starts. configureRcx
 * stores a connected configuration so a test can begin at the login, and logInToHome builds on it
 * to reach the home screen without a reader choice. retrofitOnTheMainThread runs before each test,
 * and the server is stopped after it.
 */
package com.renvanor.smd.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.admission.clickText
import com.app.admission.findLabel
import com.app.admission.retrofitOnTheMainThread
import com.app.admission.updateLater
import com.app.admission.shown
import com.app.admission.startNext
import com.app.admission.startOlderLauncher
import com.app.admission.ui.scan.browser.model.AboutUsLinks
import com.app.admission.waitForText
import com.app.admission.waitUntil
import com.renvanor.smd.R
import com.renvanor.smd.fragment.AppTourFragment
import com.renvanor.smd.utilities.Prefs
import com.renvanor.smd.utilities.Utility
import com.renvanor.smd.utilities.enums.PlatformEnum
import java.nio.file.Paths
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.rcx.RcxServer

/** The older screens from their own launcher: platform choice, RCX configure and login at the RCX stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class OlderLauncherTest {

    /**
     * A new server for each test instance; its url() and configurationString() feed both the typed
     * and the scanned configuration.
     */
    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @Before
    fun start() = retrofitOnTheMainThread()

    @After
    fun stop() = server.stop()

    /** Nothing configured: the launcher opens the platform choice; RCX there opens its configuration. */
    @Test
    fun platformChoiceOpensTheRcxConfiguration() {
        val platforms = startOlderLauncher()
        // With nothing stored, the launcher must land on the platform choice.
        assertTrue(platforms is PlatformConfigurationActivity)

        platforms.findViewById<View>(R.id.cardReCreateX).performClick()

        assertTrue(startNext(platforms) is ConfigurationActivity)
    }

    /** Typed URL, shop and password connect to the stand-in and open the login; an empty shop id is refused. */
    @Test
    fun typedConfigurationConnectsAndOpensTheLogin() {
        // Storing the platform type in advance makes the launcher open the configuration directly.
        Prefs.putInt("PLATFORM_CONFIG", PlatformEnum.RECREATEX.type)
        val config = startOlderLauncher() as ConfigurationActivity
        config.findViewById<EditText>(R.id.configEt).setText(server.url())
        config.findViewById<EditText>(R.id.passwordEt).setText("shop-secret")
        // Save with a URL and a password but an empty shop id: the shop field gets the
        // missing-shop error.
        config.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(config.getString(R.string.shopid_missing), config.findViewById<EditText>(R.id.shopIdEt).error)

        config.findViewById<EditText>(R.id.shopIdEt).setText("1001")
        config.findViewById<View>(R.id.btnConnect).performClick()
        updateLater()

        var login: Intent? = null
        // nextStartedActivity takes the intent out of the queue, so a poll that finds nothing
        // simply tries again.
        assertTrue(waitUntil { login = shadowOf(config).nextStartedActivity; login != null })
        assertEquals(LoginActivity::class.java.name, login!!.component!!.className)
        // A successful connect stores the typed shop id in Prefs.
        assertEquals("1001", Prefs.getString(config.getString(R.string.pref_shop)))
    }

    /** A scanner that types into the URL field and ends with Enter: url|shop|key fills all three, url|shop the two. */
    @Test
    fun scannedConfigurationFillsTheFields() {
        Prefs.putInt("PLATFORM_CONFIG", PlatformEnum.RECREATEX.type)
        val config = startOlderLauncher() as ConfigurationActivity
        val field = config.findViewById<EditText>(R.id.configEt)
        // Destructuring needs at least three parts; a configuration string with fewer would throw
        // here, before any check.
        val (url, shop, key) = server.configurationString().split("|")

        field.setText(server.configurationString())
        // Only the Enter key-down event is sent; it is what makes the field parse its text.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The key is checked in Utility.PUBLIC_KEY, a shared static, and not on the screen.
        assertEquals(listOf(url, shop, key), listOf(config.getServiceURL(), config.getShopId(), Utility.PUBLIC_KEY))

        // Only two parts: the URL and shop change, and the check expects the key from the first
        // scan to remain.
        field.setText("http://127.0.0.1:1/json|2002")
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertEquals(listOf("http://127.0.0.1:1/json", "2002", key), listOf(config.getServiceURL(), config.getShopId(), Utility.PUBLIC_KEY))
    }

    /** At the login a reader is picked from the list; a wrong password is refused, the right one opens the home screen. */
    @Test
    fun loginPicksAReaderAndOpensHome() {
        configureRcx()
        val login = startOlderLauncher() as LoginActivity
        // Readers come from the server asynchronously; the reader field is clicked only once they
        // have loaded.
        assertTrue(waitUntil { login.readers != null })

        login.findViewById<TextView>(R.id.tvAuthReader).performClick()
        val picker = startNext(login) as SelectReaderActivity
        assertTrue(waitForText(picker, "ENTRY - Main entrance"))
        clickText(picker, "ENTRY - Main entrance")
        picker.findViewById<View>(R.id.ivDone).performClick()
        // Hands the picker's result back as the system would when it finishes; the field then
        // shows the reader's short name.
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("ENTRY", login.findViewById<TextView>(R.id.tvAuthReader).text.toString())

        login.findViewById<EditText>(R.id.uNameEt).setText("Eva Maes")
        login.findViewById<EditText>(R.id.pswdEt).setText("wrong")
        login.findViewById<TextView>(R.id.tvAuthLogin).performClick()
        // A wrong password shows an error text on the login screen.
        assertTrue(waitForText(login, login.getString(R.string.invalid_password)))

        login.findViewById<EditText>(R.id.pswdEt).setText("eva-pass")
        login.findViewById<TextView>(R.id.tvAuthLogin).performClick()
        var home: Intent? = null
        assertTrue(waitUntil { home = shadowOf(login).nextStartedActivity; home != null })
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        // The chosen reader's id is stored as the selected reader.
        assertEquals("rdr-1", Prefs.getString(Utility.SELECTED_READER_ID))
    }

    /**
     * The login's settings open behind the settings PIN (a wrong one refused); there the PIN is changed,
     * a switch is saved, and each row opens its screen.
     */
    @Test
    fun settingsBehindThePinChangeThePinAndOpenTheirScreens() {
        configureRcx()
        val login = startOlderLauncher()
        login.findViewById<View>(R.id.configSetTv).performClick()
        // A PIN that is not the stored one must not open the settings; 1234 below does.
        login.shown<EditText>(R.id.dataEt).setText("9999")
        login.shown<View>(R.id.okTv).performClick()
        assertTrue(shadowOf(login).nextStartedActivity == null)
        login.shown<EditText>(R.id.dataEt).setText("1234")
        login.shown<View>(R.id.okTv).performClick()
        val settings = startNext(login) as SettingsActivity

        settings.findViewById<View>(R.id.tvChangePin).performClick()
        val pin = startNext(settings) as ChangePinActivity
        pin.findViewById<EditText>(R.id.pinEt).setText("2468")
        pin.findViewById<EditText>(R.id.pinCnfEt).setText("2468")
        pin.findViewById<View>(R.id.ivSave).performClick()
        // A matching PIN and confirmation are saved under pref_pin when the save icon is tapped.
        assertEquals("2468", Prefs.getString(settings.getString(R.string.pref_pin)))

        settings.findViewById<View>(R.id.tvSound).performClick()
        // The sound row toggles at once; reading with true as the default means a value that was
        // never saved would fail this check.
        assertEquals(false, Prefs.getBoolean(settings.getString(R.string.pref_sound), true))

        // Each row must start exactly its mapped screen; startNext takes the activity just
        // started, so the rows are checked one at a time in map order.
        mapOf(
            R.id.tvLang to ChangeLangActivity::class.java,
            R.id.tvSubscriptionUtilization to SubscriptionUtilizationActivity::class.java,
            R.id.tvDimScreen to ScreenTimeoutConfigActivity::class.java, R.id.tvSetCstmKey to CustomKeyActivity::class.java,
            R.id.tvConfig to ConfigurationActivity::class.java, R.id.tvNfcPref to NfcPreferenceActivity::class.java,
        ).forEach { (row, screen) ->
            settings.findViewById<View>(row).performClick()
            assertEquals(screen, startNext(settings).javaClass)
        }
    }

    /** The drawer's about us shows the version and opens the bundled third-party notices; the app tour and the help page open. */
    @Test
    fun drawerOpensAboutUsNoticesAppTourAndHelp() {
        val home = logInToHome()
        home.tapMenu(home.getString(R.string.about_us))
        // The about page shows the version name and the build number together.
        assertTrue(waitForText(home, "5.0.0.0 (26)"))
        home.findViewById<View>(R.id.txtThirdPartyNotices).performClick()
        val notices = startNext(home)
        // The notices load from the app's bundled asset, not from the network.
        assertEquals("file:///android_asset/third_party_notices.html",
            shadowOf(notices.findViewById<WebView>(R.id.wvThirdParty)).lastLoadedUrl)

        home.tapMenu(home.getString(R.string.app_tour))
        // The app tour opens as a fragment inside the home screen, not as a new activity.
        assertTrue(home.supportFragmentManager.fragments.any { it is AppTourFragment })

        home.tapMenu(home.getString(R.string.help))
        assertEquals(AboutUsLinks.Help.url, shadowOf(home.findViewById<WebView>(R.id.wvHelp)).lastLoadedUrl)
    }

    /** Switch platform, once confirmed, opens the platform choice; log out, once confirmed, closes the home screen. */
    @Test
    fun drawerSwitchesPlatformAndLogsOut() {
        val home = logInToHome()
        home.tapMenu(home.getString(R.string.switch_platform))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        assertEquals(PlatformConfigurationActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // A second login in the same test: logInToHome writes the configuration again and starts a
        // new launcher.
        val again = logInToHome()
        again.tapMenu(again.getString(R.string.logout))
        again.shown<View>(R.id.okTv).performClick()
        // Logging out must call finish() on the home screen, which sets isFinishing.
        assertTrue(again.isFinishing)
    }

    /** Logs in as Eva Maes without reader selection and returns the home screen the login opens. */
    private fun logInToHome(): HomeActivity {
        configureRcx()
        // With reader selection off, the login goes straight to home with just a name and
        // password.
        Prefs.putBoolean(RuntimeEnvironment.getApplication().getString(R.string.pref_select_reader), false)
        val login = startOlderLauncher()
        login.findViewById<EditText>(R.id.uNameEt).setText("Eva Maes")
        login.findViewById<EditText>(R.id.pswdEt).setText("eva-pass")
        login.findViewById<View>(R.id.tvAuthLogin).performClick()
        // check rather than assert: a failure here throws IllegalStateException from the helper.
        check(waitUntil { shadowOf(login).peekNextStartedActivity() != null })
        return startNext(login) as HomeActivity
    }

    /** Taps the drawer's row that shows [label], as a finger does (the drawer acts on a single tap). */
    private fun HomeActivity.tapMenu(label: String) {
        val list = findViewById<RecyclerView>(R.id.drawerList)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { findLabel(it, label) != null }
        // Centre of the row; the row's left and top are relative to the list, which is the view
        // that receives the events.
        val (x, y) = row.left + row.width / 2f to row.top + row.height / 2f
        // Down and up at the same point with down time, event time and meta state all 0, a tap
        // with no movement.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { list.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        waitUntil { true }
    }

    /** The configuration as a connect at the stand-in stores it (the older screens' own Prefs). */
    private fun configureRcx() {
        val app = RuntimeEnvironment.getApplication()
        Prefs.putInt("PLATFORM_CONFIG", PlatformEnum.RECREATEX.type)
        // The keys come from string resources, so they match the keys the older screens read.
        Prefs.putString(app.getString(R.string.pref_config), server.url())
        Prefs.putString(app.getString(R.string.pref_shop), "1001")
        Prefs.putString(app.getString(R.string.pref_webservice_password), "shop-secret")
        // The public key is the third part of the url|shop|key configuration string.
        Prefs.putString(app.getString(R.string.pref_public_key), server.configurationString().split("|")[2])
        // Marked as connected, so the launcher is expected to go to the login rather than the
        // configuration.
        Prefs.putBoolean(app.getString(R.string.pref_is_connected), true)
    }
}
