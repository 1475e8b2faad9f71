package com.app.admission.apptracing

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.provider.Settings
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Files of the app tracing feature. They all live in the EventLogs folder of the app's external
 * Documents directory, which UploadFirebaseFilesManager uploads.
 */
object FileCreator {

    const val FOLDER_NAME = "EventLogs"

    fun getFolder(context: Context): File {
        // App-specific storage, so no storage permission is needed; if the directory is
        // unavailable the parent is null and the path becomes relative.
        val folder = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), FOLDER_NAME)
        // The result is not checked; an existing folder makes it return false.
        folder.mkdirs()
        return folder
    }

    /**
     * The name is the current date, the device's ANDROID_ID and the given suffix, so each device
     * writes one file per day and suffix, e.g. "20240305_<id>_app_tracing.txt".
     */
    @SuppressLint("HardwareIds")
    fun getFileTracing(context: Context, suffix: String): File {
        val androidId = Settings.Secure.getString(
            context.applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Locale.ENGLISH keeps ASCII digits on every device, so names sort by date; the date uses
        // the device time zone.
        val date = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())
        return File(getFolder(context), date + "_" + androidId + suffix)
    }
}
