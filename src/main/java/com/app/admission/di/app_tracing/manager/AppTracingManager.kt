/*
 * Writes a plain-text trace of app events to a tracing file, switched on or off by a stored
 * preference flag. Starting, from the init block or from setAppTracing, schedules an upload alarm
 * and writes a header with profile, app, device and network details. Stopping asks for the files
 * to be uploaded and writes a stop marker. addLog formats each event with a time stamp and a type
 * label, then hands it to writeFile, which launches an IO coroutine that appends under a mutex so
 * entries don't interleave. readFileContent returns the whole file text.
 */
package com.app.admission.di.app_tracing.manager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.IntDef
import com.app.admission.apptracing.FileCreator
import com.app.admission.apptracing.UploadFirebaseFilesManager
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.networking.internet.NetworkUtils
import com.app.admission.ui.scan.visitors.enums.ConfigType
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Implements CoroutineScope so that launch in writeFile picks up the IO dispatcher and exception
 * handler from coroutineContext.
 */
class AppTracingManager(
    private val prefs: EncryptedSharedPreferencesManager,
    val context: Context,
    private val profileManager: ProfileManager,
    private val networkUtils: NetworkUtils,
) : CoroutineScope {

    companion object {
        const val ACTION_CLICK = 3
        const val SCREEN_OPEN = 4
        const val SCREEN_CLOSE = 5
        const val SETTING_CHANGED = 6
        const val EMPLOYEE_LOGIN = 7
        const val FRAGMENT_OPEN = 8
        const val FRAGMENT_CLOSE = 9
        const val SOCKET = 10
        const val EXCEPTION = 11
        const val SCAN_NFC = 12
        const val NEW_LAND_SCAN = 14
        const val CAMERA_SCAN = 15
        const val TEMP_ACTIVITY = 16
        const val MODES_SUPPORTED = 17
        const val CARD_NUMBER = 13
        const val SERVICE_CALL_START = 0
        const val SERVICE_CALL_END = 1
        const val SERVICE_CALL_ERROR = 2

        /**
         * The annotation limits addLog's logType to these values at lint time only. With SOURCE
         * retention nothing is checked at runtime, so any Int is accepted and falls into addLog's
         * else branch.
         */
        @IntDef(
            SERVICE_CALL_START,
            SERVICE_CALL_END,
            SERVICE_CALL_ERROR,
            ACTION_CLICK,
            SCREEN_OPEN,
            SCREEN_CLOSE,
            SETTING_CHANGED,
            EMPLOYEE_LOGIN,
            FRAGMENT_OPEN,
            FRAGMENT_CLOSE,
            SOCKET,
            EXCEPTION,
            SCAN_NFC,
            CARD_NUMBER,
            NEW_LAND_SCAN,
            CAMERA_SCAN,
            TEMP_ACTIVITY,
            MODES_SUPPORTED
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class TraceLogType
    }

    /**
     * The getter builds a fresh context on each access. Exceptions thrown by a launched write are
     * logged here instead of being rethrown.
     */
    override val coroutineContext: CoroutineContext
        get() {
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                Log.e("LOG_ERROR", "Caught $exception")
            }
            return Dispatchers.IO + exceptionHandler
        }

    /**
     * Makes writes one at a time across coroutines, so the leading newline and the content of one
     * entry stay together.
     */
    private val mutex = Mutex()

    private val timeFormatter: SimpleDateFormat =
        SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH)

    /**
     * The default false is overwritten by the init block, which must stay below this line, because
     * property initializers and init blocks run in text order.
     */
    private var isAppTracingEnabled: Boolean = false

    private fun startAppTracing() {
        UploadFirebaseFilesManager(
            context = context,
            prefs = prefs
        ).setAlarmClock()

        writeFile { file ->
            file.appendText("\n****************************************\n")

            // Profile details are written only when a profile exists; otherwise the header starts
            // with the app version.
            if (profileManager.isProfileSet()) {
                // Both platforms configured gives the two ConfigType values joined by " | ".
                // Neither gives an empty string, so the line reads "Platform : ".
                val platform = StringBuilder().apply {
                    val isRX = profileManager.profileEntity.isRcxConfigured
                    val isEnviso = profileManager.profileEntity.isEnvisoConfigured

                    if (isRX && isEnviso)
                        append(ConfigType.RECREATEX)
                            .append(" | ")
                            .append(ConfigType.ENVISO)
                    else if (isRX)
                        append(ConfigType.RECREATEX)
                    else if (isEnviso)
                        append(ConfigType.ENVISO)

                }.toString()
                file.appendText("\nPlatform : $platform")
                if (profileManager.profileEntity.isRcxConfigured) {
                    file.appendText("\nWeb Service : " + profileManager.profileEntity.rcxWebServiceUrl)
                    file.appendText("\nShop ID : " + profileManager.profileEntity.rcxWebShopId)
                    file.appendText("\nWeb Service Version : " + profileManager.profileEntity.rcxWebServiceVersion)
                    file.appendText("\nEmployee : " + profileManager.profileEntity.rcxUserName)
                    file.appendText("\nReader : " + profileManager.profileEntity.rcxReaderName)
                    file.appendText("\nUser Id : " + profileManager.profileEntity.rcxUserId)
                    // The trace file leaves the device, so the password is masked.
                    file.appendText("\nPassword : ********")
                }
            }
            // These version values are fixed strings and are not read from the installed package.
            file.appendText("\nApp Version Name : 5.0.0.0 (Build 26)")
            file.appendText("\nApp Version Code : 500026")
            file.appendText("\nDevice : " + Build.MANUFACTURER + " (" + Build.MODEL + ")")
            file.appendText("\nOS Version : " + Build.VERSION.RELEASE)
            file.appendText("\nNetwork : " + networkUtils.getNetworkType().name + "\n")

            file.appendText("\n****************************************\n")
            // The marker holds only the date, in the default locale's format, with no time of day.
            file.appendText(
                "\n>>>>> Start Tracking : ${
                    DateFormat.getDateInstance().format(Date())
                } <<<<<\n"
            )
            file.appendText("\n")
        }
    }

    private fun stopAppTracing() {
        // The upload is requested before the stop marker is queued for writing.
        UploadFirebaseFilesManager(
            context = context,
            prefs = prefs
        ).uploadFiles()

        writeFile { file ->
            file.appendText(
                "\n>>>>> Stop Tracking : ${DateFormat.getDateInstance().format(Date())} <<<<<\n"
            )
            file.appendText("\n")
        }
    }

    @Synchronized
    fun addLog(@TraceLogType logType: Int, message: String) {
        // When tracing is off, the call returns at once and nothing is formatted or written.
        if (isAppTracingEnabled) {
            // Each entry reads "time | TYPE | message". For example, addLog(SCREEN_OPEN, "Home")
            // at 09:15:02.007 gives "09:15:02.007 | SCREEN_OPEN | Home". CARD_NUMBER and any
            // unlisted value take the else label.
            val eventLog = when (logType) {
                SERVICE_CALL_START -> "${timeFormatter.format(Date())} | SERVICE_CALL_START | $message"
                SERVICE_CALL_END -> "${timeFormatter.format(Date())} | SERVICE_CALL_END | $message"
                SERVICE_CALL_ERROR -> "${timeFormatter.format(Date())} | SERVICE_CALL_ERROR | $message"
                ACTION_CLICK -> "${timeFormatter.format(Date())} | ACTION_CLICK | $message"
                SCREEN_OPEN -> "${timeFormatter.format(Date())} | SCREEN_OPEN | $message"
                SCREEN_CLOSE -> "${timeFormatter.format(Date())} | SCREEN_CLOSE | $message"
                SETTING_CHANGED -> "${timeFormatter.format(Date())} | SETTING_CHANGED | $message"
                EMPLOYEE_LOGIN -> "${timeFormatter.format(Date())} | EMPLOYEE_LOGIN | $message"
                FRAGMENT_OPEN -> "${timeFormatter.format(Date())} | FRAGMENT_OPEN | $message"
                FRAGMENT_CLOSE -> "${timeFormatter.format(Date())} | FRAGMENT_CLOSE | $message"
                SOCKET -> "${timeFormatter.format(Date())} | SOCKET | $message"
                EXCEPTION -> "${timeFormatter.format(Date())} | EXCEPTION | $message"
                SCAN_NFC -> "${timeFormatter.format(Date())} | SCAN_NFC | $message"
                NEW_LAND_SCAN -> "${timeFormatter.format(Date())} | NEW_LAND_SCAN | $message"
                CAMERA_SCAN -> "${timeFormatter.format(Date())} | CAMERA_SCAN | $message"
                TEMP_ACTIVITY -> "${timeFormatter.format(Date())} | TEMP_ACTIVITY | $message"
                MODES_SUPPORTED -> "${timeFormatter.format(Date())} | MODES_SUPPORTED | $message"
                else -> "${timeFormatter.format(Date())} | CARD_NUMBER | $message"
            }
            addLogAsync(eventLog = eventLog)
        }
    }

    /**
     * The lock covers only launching the coroutine. The append itself runs later on IO.
     */
    @Synchronized
    private fun addLogAsync(eventLog: String) {
        writeFile { file ->
            file.appendText(eventLog)
        }
    }

    // Appends to the tracing file one writer at a time.
    private fun writeFile(content: (File) -> Unit): Job = launch(Dispatchers.IO) {
        mutex.withLock {
            // Resolved through the getter, so FileCreator is asked for the file on each write.
            val file = file
            // Entries carry no newline of their own, so this puts each one on its own line.
            file.appendText("\n")
            content(file)
        }
    }

    /**
     * Reads without taking the mutex and doesn't wait for writes already launched, so the newest
     * entries may be missing.
     */
    suspend fun readFileContent(): String = withContext(Dispatchers.IO) {
        return@withContext file.readText()
    }

    /**
     * Each access returns FileCreator's tracing file for the "_app_tracing.txt" suffix, so every
     * reader and writer shares that file.
     */
    @get:SuppressLint("HardwareIds")
    private val file: File
        get() = FileCreator.getFileTracing(context, "_app_tracing.txt")

    /**
     * The flag is set before the header is written, so logs added right after enabling are
     * accepted. Enabling twice writes a second header and schedules the alarm again. Disabling
     * always runs stopAppTracing, even if tracing was already off.
     */
    fun setAppTracing(isEnable: Boolean) {
        isAppTracingEnabled = isEnable
        if (isEnable) {
            startAppTracing()
        } else {
            stopAppTracing()
        }
    }

    init {
        // Restores the stored choice under the key "setting_app_tracing", so tracing resumes on
        // each construction without calling setAppTracing.
        isAppTracingEnabled = prefs.readBooleanValue("setting_app_tracing")
        startTracing()
    }

    /**
     * Leaves the flag unchanged and only writes a fresh header and alarm when tracing is already
     * enabled.
     */
    fun startTracing() {
        if (isAppTracingEnabled)
            startAppTracing()
    }
}
