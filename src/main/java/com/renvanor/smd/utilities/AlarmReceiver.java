package com.renvanor.smd.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;

/**
 * Receives the alarm that UploadLogFileManager sets when app tracing is switched on: one hour
 * later tracing is switched off and the trace file is uploaded, as when the user switches it off.
 */
public class AlarmReceiver extends BroadcastReceiver {

    public static final String ACTION_APP_TRACING_ALARM = "SET_APP_TRACING_ALARM";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_APP_TRACING_ALARM.equals(intent.getAction())) {
            return;
        }
        Prefs.putBoolean(context.getResources().getString(R.string.pref_app_tracing), false);
        EventLogManager.getInstance().stopTracking();
        new UploadLogFileManager(context).uploadLogTracingFile();
    }
}
