package com.renvanor.smd.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.admission.apptracing.UploadFirebaseFilesManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.squareup.moshi.Moshi;

/**
 * Receives the alarm that UploadLogFileManager sets when app tracing is switched on: one hour
 * later tracing is switched off and the trace file is uploaded, as when the user switches it off.
 * The current app's alarm (UploadFirebaseFilesManager, marked with EXTRA_CURRENT_APP) uploads the
 * current app's tracing files instead.
 */
public class AlarmReceiver extends BroadcastReceiver {

    public static final String ACTION_APP_TRACING_ALARM = "SET_APP_TRACING_ALARM";
    public static final String EXTRA_CURRENT_APP = "current_app";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the tracing alarm's action is handled; a null intent or any other action is
        // ignored.
        if (intent == null || !ACTION_APP_TRACING_ALARM.equals(intent.getAction())) {
            return;
        }
        // This alarm only uploads the files. It leaves the tracing preference and tracking as they
        // are.
        if (intent.getBooleanExtra(EXTRA_CURRENT_APP, false)) {
            new UploadFirebaseFilesManager(context,
                    new EncryptedSharedPreferencesManager(context, new Moshi.Builder().build())).uploadFiles();
            return;
        }
        // The preference is cleared before tracking stops and the upload starts, so it reads off
        // whatever the upload does.
        Prefs.putBoolean(context.getResources().getString(R.string.pref_app_tracing), false);
        EventLogManager.getInstance().stopTracking();
        new UploadLogFileManager(context).uploadLogTracingFile();
    }
}
