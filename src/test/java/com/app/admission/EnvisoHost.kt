package com.app.admission

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.renvanor.smd.R
import java.nio.file.Paths
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.enviso.EnvisoServer

/** Starts the Enviso stand-in on a free loopback port and points the app's Enviso calls at it. */
fun startEnvisoStandIn(): EnvisoServer {
    val server = EnvisoServer.start(0, Paths.get("../stubs/servers/data/enviso.json"))
    System.setProperty(EnvisoServer.URL_PROPERTY, server.url())
    return server
}

fun stopEnvisoStandIn(server: EnvisoServer) {
    server.stop()
    System.clearProperty(EnvisoServer.URL_PROPERTY)
}

/** Lets the main looper and background work run until [done] holds, for up to five seconds. */
fun waitIdleUntil(done: () -> Boolean): Boolean {
    // 100 rounds of a 50 ms sleep give the five-second bound. idle() runs only work already due on
    // the main looper, and the sleep lets background threads move on.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        // The check comes after the idle, so a condition that is already true still costs one idle
        // pass.
        if (done()) return true
        Thread.sleep(50)
    }
    // Callers wrap the result in assertTrue, so a timeout shows up as a failed assertion there.
    return false
}

/** The fragment the auth or scan activity's navigation host shows. */
fun shownFragment(activity: Activity): Fragment? =
    (activity as AppCompatActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().firstOrNull()
        ?.childFragmentManager?.primaryNavigationFragment

/**
 * isInstance also accepts a subclass of [type].
 */
fun waitForScreen(activity: Activity, type: Class<out Fragment>): Boolean =
    waitIdleUntil { type.isInstance(shownFragment(activity)) }

/**
 * A missing id yields null, not an exception. Callers that may run before the view exists ask for
 * a nullable T.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View?> view(activity: Activity, id: Int): T = activity.findViewById<View>(id) as T

fun typeInto(activity: Activity, id: Int, text: String) {
    // This sets the text only. No key event or editor action fires; enterText is the one that
    // sends Enter.
    view<TextView>(activity, id).text = text
}

/** Clicks the view showing [text], or the nearest of its parents that takes clicks. */
fun tapLabel(activity: Activity, text: String) {
    var v: View? = findLabel(activity.window.decorView, text)
    // This asserts before the walk below, which would otherwise end at null and fail on !! with no
    // message.
    assertTrue("a view shows \"$text\"", v != null)
    // Only a listener counts, not isClickable. If no parent has one, v ends null.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
    // The click's posted work has run before the caller goes on.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Whether the latest dialog still showing (the scan result sheet; a call's progress dialog may come and go after it) shows [text]. */
fun dialogShows(text: String): Boolean =
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView
        ?.let { findTextView(it, text) } != null

/** Types [text] and presses Enter, as a keyboard or a wedge scanner does. */
fun enterText(field: EditText, text: String) {
    field.setText(text)
    // Enter is sent as both DOWN and UP, so a listener that reacts to either one fires, once each.
    field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
}

/** The activity the app started last from [from], created as the system would. */
fun <T : Activity> nextActivity(from: Activity, type: Class<T>): T {
    // nextStartedActivity takes the intent off the queue; a second call returns the next one, or
    // null.
    val intent = shadowOf(from).nextStartedActivity
    // Comparing class names makes a wrong screen fail here, with its name, rather than be built as
    // [type].
    assertTrue("${type.simpleName} was started", intent?.component?.className == type.name)
    // setup() takes the activity through create, start, resume and visible.
    return Robolectric.buildActivity(type, intent).setup().get()
}

/**
 * The Enviso set-up as a user walks it, one step a function: each starts on the screen the step
 * before ends on.
 */
object EnvisoSteps {

    /** From the launcher (a stored profile keeps it on select-profile): a new profile, platform Enviso. */
    fun openConfiguration(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val dao = com.app.admission.di.room.module.RoomDatabaseModule.provideProfileDao(
            com.app.admission.di.room.module.RoomDatabaseModule.provideProfileDatabase(app)
        )
        // insertProfile suspends, hence runBlocking. The row is stored before the launcher starts,
        // so its first query finds it.
        kotlinx.coroutines.runBlocking { dao.insertProfile(com.app.admission.di.room.entity.ProfileEntity(name = "North gate")) }
        val activity = startLauncher()
        // Seeing the stored profile means the list has loaded before Create profile is pressed.
        assertTrue(waitForText(activity, "North gate"))
        view<View>(activity, R.id.btnCreateProfile).performClick()
        assertTrue(waitForScreen(activity, com.app.admission.ui.auth.profile_creation.view.fragments.ProfileCreationFragment::class.java))
        typeInto(activity, R.id.etProfileName, "Museum desk")
        view<View>(activity, R.id.btnNext).performClick()
        assertTrue(waitForScreen(activity, com.app.admission.ui.auth.select_platform.view.SelectPlatformFragment::class.java))
        view<View>(activity, R.id.btnEnviso).performClick()
        assertTrue(waitForScreen(activity, com.app.admission.ui.auth.enviso_configure.view.EnvisoConfigurationFragment::class.java))
        return activity
    }

    /** On the configuration screen: opens its scan screen, picks [environment] and scans [code]. */
    fun scanConfiguration(activity: Activity, code: String, environment: EnvisoEnvironmentValues) {
        shadowOf(activity).clickMenuItem(R.id.actionScanQrCode)
        assertTrue(waitForScreen(activity, com.app.admission.ui.auth.enviso_scan.view.EnvisoConfigScanFragment::class.java))
        // The spinner is picked by ordinal, so its entries must keep EnvisoEnvironmentValues'
        // declaration order.
        view<Spinner>(activity, R.id.spEnv).setSelection(environment.ordinal)
        // a hardware scanner's read, as its broadcast delivers it
        activity.sendBroadcast(android.content.Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", code))
        // A successful read returns the scan screen to the configuration screen; a bad code leaves
        // it there and the wait times out.
        assertTrue(waitForScreen(activity, com.app.admission.ui.auth.enviso_configure.view.EnvisoConfigurationFragment::class.java))
    }

    /** Configuration screen to login screen, for [tenant] of the stand-in. */
    fun configure(activity: Activity, server: EnvisoServer, tenant: Int = 501) {
        scanConfiguration(activity, server.configurationString(tenant), EnvisoEnvironmentValues.TESTING)
        // Next is pressed only once the scanned configuration has filled the API key field.
        assertTrue(waitIdleUntil { view<TextView>(activity, R.id.txtAPIKey).text.isNotEmpty() })
        view<View>(activity, R.id.btnNext).performClick()
        assertTrue(waitForScreen(activity, com.app.admission.ui.auth.enviso_login.view.EnvisoLoginFragment::class.java))
    }

    /** On the login screen: types the email and password and goes on. */
    fun logIn(activity: Activity, email: String, password: String) {
        typeInto(activity, R.id.uNameEt, email)
        typeInto(activity, R.id.etPassword, password)
        // Nothing is awaited here, because the next screen depends on whether the login succeeds;
        // callers wait for the screen they expect.
        view<View>(activity, R.id.btnNext).performClick()
    }

    /** Launcher to the zone and reader screen, logged in as Lena Smit with [tenant]'s configuration. */
    fun openZoneReaderSelection(server: EnvisoServer, tenant: Int = 501): Activity {
        val activity = openConfiguration()
        configure(activity, server, tenant)
        logIn(activity, "lena.smit@museum.example", "lena-pass")
        assertTrue(waitForScreen(activity, com.app.admission.ui.auth.enviso_zone_reader_selection.EnvisoZoneReaderSelectionFragment::class.java))
        return activity
    }

    /** Launcher to the scan screen's manual entry, at reader Hall north door of zone Main hall. */
    fun openManualEntry(server: EnvisoServer) = openManualEntry(openScan(server))

    /** On the scan screen: opens manual entry from its menu. */
    fun openManualEntry(scan: Activity): com.app.admission.ui.scan.activity.view.ManualScanActivity {
        shadowOf(scan).clickMenuItem(R.id.action_manual_entry)
        return nextActivity(scan, com.app.admission.ui.scan.activity.view.ManualScanActivity::class.java)
    }

    /** Launcher to the scan screen, at reader Hall north door of zone Main hall. */
    fun openScan(server: EnvisoServer): com.app.admission.ui.scan.activity.view.ScanActivity {
        val auth = openZoneReaderSelection(server)
        pickZoneAndReader(auth, "Main hall", "Hall north door")
        return startScanning(auth)
    }

    /** From the zone and reader screen's Next: on through the login-success screen to the scan screen. */
    fun startScanning(auth: Activity): com.app.admission.ui.scan.activity.view.ScanActivity {
        // the login-success screen moves on after a second
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(waitForText(auth, auth.getString(R.string.get_started)))
        view<View>(auth, R.id.btnGetStarted).performClick()
        // peek leaves the intent queued for nextActivity, which takes it. The start can come after
        // background work, hence the poll.
        assertTrue(waitIdleUntil { shadowOf(auth).peekNextStartedActivity() != null })
        return nextActivity(auth, com.app.admission.ui.scan.activity.view.ScanActivity::class.java)
    }

    /** On manual entry: enters [ticket] and waits for the result sheet to show [expected]. */
    fun scanShows(manual: Activity, ticket: String, expected: String): Boolean {
        // Enter starts the lookup, as a wedge scanner's read would.
        enterText(manual.findViewById(R.id.etManualCardNum), ticket)
        return waitIdleUntil { dialogShows(expected) }
    }

    /** On the zone and reader screen: picks both and goes on. */
    fun pickZoneAndReader(activity: Activity, zone: String, reader: String) {
        view<View>(activity, R.id.tvAccessZone).performClick()
        assertTrue(waitForText(activity, zone))
        tapLabel(activity, zone)
        // This confirms the zone is set before readers are asked for, so the reader list belongs
        // to this zone.
        assertTrue(waitIdleUntil { view<TextView?>(activity, R.id.tvAccessZone)?.text?.toString() == zone })
        // the zone's readers arrive from the server; until then the reader field answers "none found"
        assertTrue(waitIdleUntil {
            // While the reader is not listed, each pass clicks the reader field again; run returns
            // false so the wait goes on.
            findLabel(activity.window.decorView, reader) != null ||
                run { view<View?>(activity, R.id.tvReader)?.performClick(); false }
        })
        tapLabel(activity, reader)
        assertTrue(waitIdleUntil { view<TextView?>(activity, R.id.tvReader)?.text?.toString() == reader })
        view<View>(activity, R.id.btnNext).performClick()
    }
}

/**
 * The older screens from their launcher: platform Enviso, tenant 501's configuration code as
 * the camera reads it, then logged in as Lena Smit. Returns the scan screen the login opens.
 */
fun logInToOlderEnviso(server: EnvisoServer): com.renvanor.smd.activity.EnvisoScanActivity {
    // the screens are kept in statics, which a fresh process starts without
    com.renvanor.smd.fragment.EnvisoScanFragment.fragment = null
    com.renvanor.smd.fragment.EnvisoSettingFragment.fragment = null
    // All three statics are cleared, or a screen from an earlier test would be reused.
    com.renvanor.smd.fragment.EnvisoHelpFragment.fragment = null
    retrofitOnTheMainThread()
    val platform = startOlderLauncher()
    platform.findViewById<View>(R.id.cardEnviso).performClick()
    val config = nextActivity(platform, com.renvanor.smd.activity.EnvisoConfigActivity::class.java)
    // Wrapping the code as a QR result lets the configuration screen receive it as the camera
    // would hand it, with no camera.
    val code = com.google.zxing.Result(server.configurationString(501), null, null, com.google.zxing.BarcodeFormat.QR_CODE)
    config.callback.barcodeResult(com.journeyapps.barcodescanner.BarcodeResult(code, null))
    shadowOf(config).clickMenuItem(R.id.miDone)
    val login = nextActivity(config, com.renvanor.smd.activity.EnvisoLoginActivity::class.java)
    typeInto(login, R.id.uNameEt, "lena.smit@museum.example")
    typeInto(login, R.id.pswdEt, "lena-pass")
    view<View>(login, R.id.tvAuthLogin).performClick()
    // peek does not consume the intent, so nextActivity below still finds it.
    assertTrue("the login opens the scan screen", waitIdleUntil { shadowOf(login).peekNextStartedActivity() != null })
    return nextActivity(login, com.renvanor.smd.activity.EnvisoScanActivity::class.java)
}
