package com.app.admission

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.di.room.module.RoomDatabaseModule
import com.app.admission.ui.scan.activity.view.ScanActivity
import com.renvanor.smd.R
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.rcx.RcxServer

/** An RCX profile for the stand-in: its URL, shop id, shop password and public key, employee Eva Maes at rdr-1. */
fun rcxProfile(server: RcxServer, publicKey: String = server.configurationString().split("|")[2]) = ProfileEntity(
    name = "North gate",
    rcxWebServiceUrl = server.url(),
    rcxWebShopId = "1001",
    rcxWebServicePassword = "shop-secret",
    rcxWebServiceVersion = "8.3.0.0",
    rcxPublicKey = publicKey,
    rcxUserId = "emp-1",
    rcxUserName = "Eva Maes",
    rcxDisplayName = "Eva Maes",
    rcxReaderId = "rdr-1",
    rcxReaderName = "Main entrance",
    rcxReaderShortName = "ENTRY",
    isRcxConfigured = true,
)

/**
 * Stores [profile] through the app's ProfileDao, starts the launcher, picks the profile, logs in
 * as Eva Maes at the stand-in and returns the ScanActivity that the login opens.
 */
fun logInToScan(profile: ProfileEntity): ScanActivity {
    val app = RuntimeEnvironment.getApplication()
    val dao = RoomDatabaseModule.provideProfileDao(RoomDatabaseModule.provideProfileDatabase(app))
    runBlocking { dao.insertProfile(profile) }
    val auth = startLauncher()
    // check fails with IllegalStateException carrying the message.
    check(waitForText(auth, profile.name)) { "the select-profile screen shows no ${profile.name}" }
    clickText(auth, profile.name)
    check(waitUntil { auth.findViewById<View>(R.id.llPasswordRcx)?.isShown == true }) { "no login screen" }
    // etPassword is looked up inside the RCX panel, so a field with the same id elsewhere in the
    // layout is not the one filled.
    auth.findViewById<View>(R.id.llPasswordRcx).findViewById<EditText>(R.id.etPassword).setText("eva-pass")
    auth.findViewById<View>(R.id.btnLogin).performClick()
    var started: android.content.Intent? = null
    // The intent is kept in started, because nextStartedActivity consumes it and a later call
    // would return null.
    check(waitUntil { started = shadowOf(auth).nextStartedActivity; started != null }) { "the login opened nothing" }
    return Robolectric.buildActivity(ScanActivity::class.java, started).setup().get()
}

/**
 * Runs the main looper (its clock too) and lets the network threads work until [done], for up to ten seconds.
 * Meanwhile it tells each newly registered network callback that the network is available, as a device does
 * on registration (Robolectric's ConnectivityManager calls none).
 */
fun waitUntil(done: () -> Boolean): Boolean {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    // 200 rounds of 50 ms of looper clock plus a 50 ms sleep. That allows ten seconds of real
    // waiting, and delayed main-looper work up to ten seconds of fake time runs.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val registered = shadowOf(connectivity).networkCallbacks
        // Callbacks that were unregistered are forgotten, so one registered again is told again.
        // The set also stops growing across tests.
        told.retainAll(registered)
        (registered - told).forEach { told.add(it); it.onAvailable(connectivity.activeNetwork!!) }
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}

/**
 * The set is top-level, so it lives for the whole run; each callback is told once while it stays
 * registered.
 */
private val told = mutableSetOf<ConnectivityManager.NetworkCallback>()

/** Clicks the nearest clickable view around the text view that shows [text]. */
fun clickText(activity: Activity, text: String) {
    var view: View? = findTextView(activity.window.decorView, text) ?: error("no view shows $text")
    // This walks up by isClickable, unlike tapLabel, which walks by listener.
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
}

/**
 * Only shown views match, so a hidden copy of the same text is passed over.
 */
fun findTextView(view: View, text: String): TextView? = when (view) {
    is TextView -> view.takeIf { it.isShown && it.text.toString() == text }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findTextView(view.getChildAt(it), text) }
    else -> null
}

/** Posts a request body to the stand-in, as a till or gate elsewhere would (to log visits). */
fun rcxPost(server: RcxServer, path: String, body: String): Int {
    val connection = URL(server.url() + "/" + path).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    // use closes the stream after the UTF-8 body is written.
    connection.outputStream.use { it.write(body.toByteArray()) }
    // Reading responseCode sends the request and waits for the reply; the connection is closed
    // after.
    return connection.responseCode.also { connection.disconnect() }
}

/**
 * Of the four quotes, three open the raw string and the fourth begins the JSON key. The value is a
 * bare member, spliced into each body's outer braces.
 */
private const val CONTEXT = """"context":{"shopId":"1001","Password":"shop-secret"}"""

/** Devaluates one entry of [card] at rdr-1 by Eva Maes: a visit with access. */
fun devaluate(server: RcxServer, card: String) = check(
    rcxPost(server, "Subscriptions/DevaluateSubscription",
        """{$CONTEXT,"devaluateSubscriptionCriteria":{"ScannedBarCode":"$card","ReaderId":"rdr-1","EmployeeId":"emp-1","Markdowns":1}}""") == 200
)

/** Logs a refused entry of [personCard] at rdr-1 by Eva Maes: a visit without access. */
fun refuse(server: RcxServer, personCard: String) = check(
    rcxPost(server, "Subscriptions/RegisterSubscriptionRefusationLog",
        """{$CONTEXT,"Criteria":{"PersonCardId":"$personCard","ReaderId":"rdr-1","EmployeeId":"emp-1"}}""") == 200
)

/** Opens the drawer's entry [button] (Settings, About us) on the scan screen and waits for its [destination]. */
fun openMenuScreen(scan: ScanActivity, button: Int, destination: Int) {
    scan.findViewById<View>(button).performClick()
    // The resource entry name makes the failure readable.
    check(waitUntil { scan.destination() == destination }) { "the drawer opened no ${scan.resources.getResourceEntryName(destination)}" }
}

/**
 * The older screens, as a user walks them from their launcher: platform RCX, the stand-in's
 * configuration code scanned and the shop password typed, then logged in as Eva Maes at Main
 * entrance. Returns the home screen the login opens (TC55HomeActivity on a TC55).
 */
fun logInToOlderHome(server: RcxServer): Activity {
    retrofitOnTheMainThread()
    val platform = startOlderLauncher()
    platform.findViewById<View>(R.id.cardReCreateX).performClick()
    val config = nextActivity(platform, com.renvanor.smd.activity.ConfigurationActivity::class.java)
    // the code as the camera view hands it on
    config.handleResult(com.renvanor.smd.barcode.Result(server.configurationString()))
    config.findViewById<EditText>(R.id.passwordEt).setText("shop-secret")
    shadowOf(config).clickMenuItem(R.id.miDone)
    // The update offer comes between Done and the login screen, so it must be dismissed before
    // waiting for a started activity.
    updateLater()
    check(waitUntil { shadowOf(config).peekNextStartedActivity() != null }) { "the configuration opened nothing" }
    val login = nextActivity(config, com.renvanor.smd.activity.LoginActivity::class.java)
    login.findViewById<EditText>(R.id.uNameEt).setText("Eva Maes")
    login.findViewById<EditText>(R.id.pswdEt).setText("eva-pass")
    login.findViewById<View>(R.id.tvAuthReader).performClick()
    // This takes the for-result intent off the queue. The same intent builds the picker and,
    // below, delivers its result.
    val pick = shadowOf(login).nextStartedActivityForResult
    val readers = Robolectric.buildActivity(com.renvanor.smd.activity.SelectReaderActivity::class.java, pick.intent).setup().get()
    check(waitForText(readers, "ENTRY - Main entrance")) { "no reader list" }
    tapText(readers.window.decorView, "ENTRY - Main entrance")
    readers.findViewById<View>(R.id.ivDone).performClick()
    // receiveResult finds the request code by this intent, so it must be the very intent that was
    // started.
    shadowOf(login).receiveResult(pick.intent, shadowOf(readers).resultCode, shadowOf(readers).resultIntent)
    login.findViewById<View>(R.id.tvAuthLogin).performClick()
    var home: android.content.Intent? = null
    // the reader picker's start is queued before the home screen's: skip to the home screen
    check(waitUntil {
        // The sequence drains the queue up to the first HomeActivity, dropping the picker's entry.
        // An intent without a component would throw on !!.
        home = generateSequence { shadowOf(login).nextStartedActivity }.firstOrNull { it.component!!.className.endsWith("HomeActivity") }
        home != null
    }) { "the login opened nothing" }
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(home!!.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, home).setup().get()
}

/** [logInToOlderHome], then past the app tour that the first start shows. */
fun logInToOlderHomePastTour(server: RcxServer): Activity {
    val home = logInToOlderHome(server)
    check(waitUntil { home.findViewById<View?>(R.id.fbSkipOrClose) != null }) { "the app tour shows" }
    home.findViewById<View>(R.id.fbSkipOrClose).performClick()
    // One round lets the tour's closing work run.
    waitUntil { true }
    return home
}

/** On the older home screen: opens manual entry and returns its field. */
fun olderManualEntry(home: Activity): EditText {
    home.findViewById<View>(R.id.ivManualScan).performClick()
    return home.findViewById(R.id.etManualCardNum)
}

/** Waits until the older home screen's result panel shows [status] (and [name]). */
fun olderResultShows(home: Activity, status: String, name: String? = null) = waitUntil {
    // A null [name] matches any name; the status must match exactly.
    home.findViewById<TextView>(R.id.tvStatus).text.toString() == status &&
        (name == null || home.findViewById<TextView>(R.id.tvName).text.toString() == name)
}

/** From the launcher (a stored profile keeps it on select-profile): a new profile, platform RCX, its configure screen. */
fun openRcxConfiguration(): androidx.fragment.app.FragmentActivity {
    runBlocking { profileDao().insertProfile(ProfileEntity(name = "North gate")) }
    val auth = startLauncher() as androidx.fragment.app.FragmentActivity
    check(waitForText(auth, "North gate"))
    auth.findViewById<View>(R.id.btnCreateProfile).performClick()
    check(waitUntil { auth.destination() == R.id.profileCreationFragment })
    auth.findViewById<EditText>(R.id.etProfileName).setText("Pool desk")
    auth.findViewById<View>(R.id.btnNext).performClick()
    check(waitUntil { auth.destination() == R.id.selectPlatformFragment })
    auth.findViewById<View>(R.id.btnRcx).performClick()
    check(waitUntil { auth.destination() == R.id.rcxConfigurationFragment })
    return auth
}

/** On the RCX configure screen: opens its scan screen and reads [code] with the hardware scanner. */
fun scanRcxConfiguration(auth: androidx.fragment.app.FragmentActivity, code: String) {
    shadowOf(auth).clickMenuItem(R.id.actionScanQrCode)
    // Any destination other than configuration counts as the scan screen.
    check(waitUntil { auth.destination() != R.id.rcxConfigurationFragment })
    // The broadcast is sent only after the scan screen is up, so its receiver is registered.
    auth.sendBroadcast(android.content.Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", code))
    check(waitUntil { auth.destination() == R.id.rcxConfigurationFragment })
}

/** On the RCX login screen: Eva Maes at Main entrance logs in; Get started opens the scan screen. */
fun logInAtRcx(auth: androidx.fragment.app.FragmentActivity): ScanActivity {
    check(waitUntil { auth.destination() == R.id.rcxLoginFragment })
    auth.findViewById<EditText>(R.id.tvEmployee).setText("Eva Maes")
    auth.findViewById<View>(R.id.llPassword).findViewById<EditText>(R.id.etPassword).setText("eva-pass")
    // The click repeats on each pass until navigation leaves login; clicks before the screen is
    // ready do nothing.
    check(waitUntil { auth.findViewById<View>(R.id.tvReader).performClick(); auth.destination() != R.id.rcxLoginFragment })
    check(waitUntil { findTextView(auth.window.decorView, "ENTRY - Main entrance") != null })
    clickText(auth, "ENTRY - Main entrance")
    // Back on login with a reader filled means the pick was delivered.
    check(waitUntil { auth.destination() == R.id.rcxLoginFragment && auth.findViewById<TextView>(R.id.tvReader).text.isNotEmpty() })
    auth.findViewById<View>(R.id.btnNext).performClick()
    check(waitUntil { auth.destination() == R.id.loginSuccessFragment })
    // Two seconds of looper clock covers the login-success screen's one-second move on.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    check(waitUntil { auth.findViewById<View>(R.id.btnGetStarted)?.isShown == true })
    auth.findViewById<View>(R.id.btnGetStarted).performClick()
    var started: android.content.Intent? = null
    check(waitUntil { started = shadowOf(auth).nextStartedActivity; started != null }) { "Get started opened nothing" }
    return Robolectric.buildActivity(ScanActivity::class.java, started).setup().get()
}

/** On the scan screen: a hardware scanner reads [card]; then waits for the result sheet to show [text]. */
fun scanShows(scan: Activity, card: String, text: String): Boolean {
    // Unlike the configuration scan, this read carries SCAN_STATE "ok" as well.
    scan.sendBroadcast(android.content.Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_STATE", "ok").putExtra("SCAN_BARCODE1", card))
    return waitUntil { dialogShows(text) }
}

/** On the older configuration's connect: the Firestore stand-in offers an update for the stand-in's web service version; taps Later. */
fun updateLater() {
    // The latest dialog may be null or another dialog, hence the null-safe poll.
    check(waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvUpdateLater) != null }) { "no update offered" }
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUpdateLater).performClick()
}
