package com.app.admission.apptracing

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.google.firebase.storage.FirebaseStorage
import com.renvanor.smd.utilities.AlarmReceiver
import java.io.File

/**
 * Uploads the app tracing files to Firebase Storage, under "Admission/<shop id>/", and keeps an
 * alarm that asks for the next upload an hour later.
 */
class UploadFirebaseFilesManager(
    private val context: Context,
    private val prefs: EncryptedSharedPreferencesManager
) {

    private val alarmManager: AlarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Built anew on each access; an equal intent and request code resolve to the same
     * PendingIntent.
     */
    private val pendingIntent: PendingIntent
        get() {
            val intent = Intent(context, AlarmReceiver::class.java)
            intent.action = "SET_APP_TRACING_ALARM"
            intent.putExtra(AlarmReceiver.EXTRA_CURRENT_APP, true)
            // Request code and action identify this PendingIntent, so cancelAlarmClock rebuilds
            // an equal one.
            return PendingIntent.getBroadcast(context, 777, intent, PendingIntent.FLAG_IMMUTABLE)
        }

    /**
     * Sets the alarm one hour from now.
     */
    fun setAlarmClock() {
        // 60 * 60 * 1000 = 3,600,000 ms fits in Int before widening to Long.
        val tripTime = System.currentTimeMillis() + 60 * 60 * 1000
        // The system may delay this alarm, and it replaces any alarm already set with the same
        // PendingIntent.
        alarmManager.set(AlarmManager.RTC_WAKEUP, tripTime, pendingIntent)
    }

    fun cancelAlarmClock() {
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Uploads every file of the tracing folder. Once every file has uploaded the alarm is cancelled
     * and files older than a day are deleted; on failure the alarm stays set.
     */
    fun uploadFiles() {
        val folder = FileCreator.getFolder(context)
        // Subfolders are skipped; an empty folder uploads nothing and leaves the alarm set.
        val files = folder.listFiles()?.filter { it.isFile } ?: return
        // A missing shop id is used as an empty path segment.
        val shopId = prefs.readStringValue("rcx_web_shop_id").orEmpty()
        val storageRef = FirebaseStorage.getInstance().reference
        var uploaded = 0
        for (file in files) {
            val uri = Uri.fromFile(file)
            // The Storage name is the file name, so a re-upload of the same day's file replaces
            // the earlier copy.
            storageRef.child("Admission/" + shopId + "/" + uri.lastPathSegment)
                .putFile(uri)
                .addOnSuccessListener {
                    // Success listeners run on the main thread, so this counter is only changed
                    // from one thread.
                    uploaded++
                    if (uploaded == files.size) {
                        deleteOldFiles(folder)
                        cancelAlarmClock()
                    }
                }
                .addOnFailureListener {
                }
        }
    }

    /**
     * Deletes the plain files last modified more than 24 hours ago.
     */
    private fun deleteOldFiles(folder: File) {
        val now = System.currentTimeMillis()
        folder.listFiles()?.forEach {
            // 24 * 60 * 60 * 1000 = 86,400,000 ms fits in Int; the file's age is compared as Long.
            if (it.isFile && now - it.lastModified() > 24 * 60 * 60 * 1000) {
                it.delete()
            }
        }
    }
}
