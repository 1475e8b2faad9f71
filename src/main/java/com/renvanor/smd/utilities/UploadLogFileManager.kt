/*
 * Schedules a device-waking alarm one hour ahead and uploads the current day's event log to
 * Firebase Storage. Setting and cancelling the alarm both build the same broadcast PendingIntent,
 * so cancelAlarmClock removes whatever setAlarmClock registered. The upload reads the log from the
 * app's external documents folder. Only on success does it delete old local logs and cancel the
 * alarm.
 */
package com.renvanor.smd.utilities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings

import com.google.firebase.storage.FirebaseStorage
import com.renvanor.smd.R

import java.io.File

class UploadLogFileManager(private val context: Context) {

    fun setAlarmClock() {
        // 1 * 60 * 60 * 1000 = 3,600,000 ms, so the alarm fires one wall-clock hour from now.
        val tripTime = System.currentTimeMillis() + (1 * 60 * 60 * 1000)
        if (alarmManager != null)
            alarmManager!!.setExact(AlarmManager.RTC_WAKEUP, tripTime, pendingIntent)
    }

    fun uploadLogTracingFile() {
        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.reference
        val android_id = Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        val mPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "//" + "EventLogs"

        // The date and device id in the name mean only today's log for this device is sent.
        val mReport = DateUtils.getCurrentDate() + "_" + android_id + ".txt"
        val file = Uri.fromFile(File("$mPath/$mReport"))

        // Uploads are grouped remotely by the shop value stored in preferences, then by file name.
        val mReference = storageRef.child("Admission/" + Prefs.getString(context.resources.getString(R.string.pref_shop), "") + "/" + file.lastPathSegment)
        val uploadTask = mReference.putFile(file)

        // Register observers to listen for when the upload is done or if it fails
        uploadTask.addOnSuccessListener { taskSnapshot ->
            deleteYesterdayFiles(File(mPath))
            cancelAlarmClock()
        }.addOnFailureListener {

        }
    }


    val alarmManager: AlarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val pendingIntent: PendingIntent
        get() {
            // The action and request code must match between set and cancel, or cancel would not
            // find the registered PendingIntent.
            val intent = Intent(context, AlarmReceiver::class.java)
            intent.action = "SET_APP_TRACING_ALARM"
            return PendingIntent.getBroadcast(context, 777, intent, 0)
        }

    fun cancelAlarmClock() {

        if (alarmManager != null)
            alarmManager!!.cancel(pendingIntent)

    }


    /**
     * Removes plain files older than 24 hours (86,400,000 ms) by last-modified time and never
     * recurses into subdirectories. For example, a file from 25 hours ago is deleted and one from
     * 23 hours ago stays.
     */
    fun deleteYesterdayFiles(fileOrDirectory: File) {
        val currentTimeInMills = System.currentTimeMillis()
        for (child in fileOrDirectory.listFiles())
            if (!child.isDirectory)
                if (currentTimeInMills - child.lastModified() > 1000 * 60 * 60 * 24)
                    child.delete()


    }
}
