/*
 * Appends timestamped event lines to a per-day, per-device text file under the app's external
 * documents folder. The singleton is built when the class loads and reads the tracing preference;
 * when tracing is on, it creates the file with a header block and writes a start marker.
 * createEventLogFile saves the file's relative path in preferences, and writeDataToFile reads that
 * preference back on every write, so writes only reach the file once a path has been stored.
 * addLog formats a line for a known type code and forwards it only while startTracingEvents is
 * true. Writes are serialized through synchronized methods.
 */
package com.renvanor.smd.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.renvanor.smd.R;
import com.renvanor.smd.utilities.DateUtils;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes tracked app events, one line each, into a text/log file
 * while app tracing is enabled.
 *
 * @see #addLog(int, String)
 */
public class EventLogManager {

    /**
     * Relative subfolder name. It is joined to the documents directory when the file is created
     * and is also the start of the stored path that writeDataToFile resolves against that same
     * directory.
     */
    public static final String EVENT_LOG_FILE_PATH = "/EventLogs";

    /**
     * Type codes for addLog. Each code picks the label placed in the middle of the written line.
     */
    public static final int SERVICE_CALL_START = 0;
    public static final int SERVICE_CALL_END = 1;
    public static final int SERVICE_CALL_ERROR = 2;
    public static final int ACTION_CLICK = 3;
    public static final int SCREEN_OPEN = 4;
    public static final int SCREEN_CLOSE = 5;
    public static final int SETTING_CHANGED = 6;
    public static final int EMPLOYEE_LOGIN = 7;
    public static final int FRAGMENT_OPEN = 8;
    public static final int FRAGMENT_CLOSE = 9;
    public static final int SOCKET = 10;
    public static final int EXCEPTION = 11;
    public static final int SCAN_NFC = 12;
    public static final int CARD_NUMBER = 13;


    /**
     * Used only inside the synchronized addLog, so this SimpleDateFormat is never shared across
     * threads at once.
     */
    public final SimpleDateFormat timeFormatter;
    public final Context context;
    /**
     * Set by startTracking and cleared by stopTracking. addLog writes nothing while it is false.
     */
    public boolean startTracingEvents;

    /**
     * Built eagerly, so the constructor runs when this class is first touched.
     * ManagerApplication.getAppContext must already return a context by then, or the preference
     * lookup fails on a null context.
     */
    public static final EventLogManager instance = new EventLogManager();


    /**
     * Has no members and is dropped at compile time. It only marks addLog's int parameter as one
     * of the codes above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventLogType {
    }

    public EventLogManager() {
        timeFormatter = new SimpleDateFormat("HH:mm:ss.SSS");
        context = ManagerApplication.getAppContext();

        // check if app tracking is enabled or not in settings
        startTracingEvents = Prefs.getBoolean(context.getResources().getString(R.string.pref_app_tracing), false);

        // With tracing off at startup, no file is created and no path is stored until
        // startTracking is called.
        if (startTracingEvents) {
            // create file and write the initial content
            startTracking();
        }
    }

    public static EventLogManager getInstance() {
        return instance;
    }

    /**
     * Creates or appends the header, then writes a start marker with the locale's date. The flag
     * is set afterwards, but the marker write does not depend on it because writeDataToFile checks
     * no flag.
     */
    public void startTracking() {

        createEventLogFile();

        String data = "\n>>>>> " + "Start Tracking" + " : " + DateFormat.getDateInstance().format(new Date()) + " <<<<<\n";
        data += "\n";
        writeDataToFile(data);

        startTracingEvents = true;
    }

    public void stopTracking() {

        // The stop marker is written even if tracing was already off. The stored path is left in
        // place, so a later startTracking on the same day appends to the same file.
        String data = "\n>>>>> " + "Stop Tracking" + " : " + DateFormat.getDateInstance().format(new Date()) + " <<<<<\n";
        data += "\n";
        writeDataToFile(data);

        startTracingEvents = false;
    }


    public final void createEventLogFile() {
        //Create our subfolder
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + EVENT_LOG_FILE_PATH);
        // The result of mkdirs is ignored. It returns false when the folder already exists, which
        // is the normal case after the first run.
        folder.mkdirs();

        PackageInfo pInfo;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A null pInfo makes the version name and code lines print empty values instead of
            // failing.
            pInfo = null;
        }

        String android_id = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        // The same date and device always give the same name, and the stream below opens in append
        // mode. Each restart with tracing on therefore adds a new header block to that day's file.
        String fileName = DateUtils.getCurrentDate() + "_" + android_id + ".txt";

        File file = new File(folder, fileName);
        // The path is stored before the header is written and keeps a leading slash.
        // writeDataToFile resolves it against the documents directory.
        Prefs.putString(context.getResources().getString(R.string.pref_event_log_file_path), EVENT_LOG_FILE_PATH + "/" + fileName);

        try {
            FileOutputStream fOut = new FileOutputStream(file, true);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);

            myOutWriter.append("\n****************************************\n");

            myOutWriter.append("\nWeb Service : " + Prefs.getString(context.getResources().getString(R.string.pref_config),""));
            myOutWriter.append("\nShop ID : " + Prefs.getString(context.getResources().getString(R.string.pref_shop), ""));
            myOutWriter.append("\nWeb Service Version : " + Prefs.getString(context.getResources().getString(R.string.pref_wsdl_version), ""));
            myOutWriter.append("\nEmployee : " + Prefs.getString("employeeName", ""));
            myOutWriter.append("\nReader : " + Prefs.getString("SELECTED_READER_NAME", ""));

            myOutWriter.append("\nPlatform : " + Prefs.getString(context.getResources().getString(R.string.current_platform), ""));
            myOutWriter.append("\nApp Version Name : " + (pInfo != null ? pInfo.versionName : "") + " (" + "Build " + Utility.BUILD_NUM_TO_SHOW + ")");
            myOutWriter.append("\nApp Version Code : " + (pInfo != null ? pInfo.versionCode : ""));

            myOutWriter.append("\nDevice : " + Build.MANUFACTURER + " (" + Build.MODEL + ")");
            myOutWriter.append("\nOS Version : " + Build.VERSION.RELEASE);

            myOutWriter.append("\n****************************************\n");

            // Closing the writer also closes the underlying FileOutputStream and flushes the
            // buffered header.
            myOutWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The file is resolved afresh from the stored path on each call, so a later createEventLogFile
     * redirects later writes. Returns true after a successful append and false on an IOException.
     */
    public final synchronized boolean writeDataToFile(String data) {

        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/");
        File file = new File(folder, Prefs.getString(context.getResources().getString(R.string.pref_event_log_file_path), ""));

        try {
            FileOutputStream fOut = new FileOutputStream(file, true);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);

            myOutWriter.append("\n").append(data);
            myOutWriter.close();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each line has the form time, label, text. For example, type ACTION_CLICK with "Save" gives
     * "14:05:09.123 | ACTION_CLICK | Save". Nothing is written while tracing is off.
     */
    public synchronized void addLog(@EventLogType int type, String startData) {

        String data = "";

        if (startTracingEvents) {
            switch (type) {
                case SERVICE_CALL_START:
                    data = timeFormatter.format(new Date()) + " | SERVICE_CALL_START | " + startData;
                    break;

                case SERVICE_CALL_END:
                    data = timeFormatter.format(new Date()) + " | SERVICE_CALL_END | " + startData;
                    break;

                case SERVICE_CALL_ERROR:
                    data = timeFormatter.format(new Date()) + " | SERVICE_CALL_ERROR | " + startData;
                    break;

                case ACTION_CLICK:
                    data = timeFormatter.format(new Date()) + " | ACTION_CLICK | " + startData;
                    break;

                case SCREEN_OPEN:
                    data = timeFormatter.format(new Date()) + " | SCREEN_OPEN | " + startData;
                    break;

                case SCREEN_CLOSE:
                    data = timeFormatter.format(new Date()) + " | SCREEN_CLOSE | " + startData;
                    break;

                case SETTING_CHANGED:
                    data = timeFormatter.format(new Date()) + " | SETTING_CHANGED | " + startData;
                    break;

                case EMPLOYEE_LOGIN:
                    data = timeFormatter.format(new Date()) + " | EMPLOYEE_LOGIN | " + startData;
                    break;

                case FRAGMENT_OPEN:
                    data = timeFormatter.format(new Date()) + " | FRAGMENT_OPEN | " + startData;
                    break;

                case FRAGMENT_CLOSE:
                    data = timeFormatter.format(new Date()) + " | FRAGMENT_CLOSE | " + startData;
                    break;

                case SOCKET:
                    data = timeFormatter.format(new Date()) + " | SOCKET | " + startData;
                    break;

                case EXCEPTION:
                    data = timeFormatter.format(new Date()) + " | EXCEPTION | " + startData;
                    break;
                case SCAN_NFC:
                    data = timeFormatter.format(new Date()) + " | SCAN_NFC | " + startData;
                    break;
                case CARD_NUMBER:
                    data = timeFormatter.format(new Date()) + " | CARD_NUMBER | " + startData;
                    break;
            }

            // A code outside the switch leaves data empty, and since writeDataToFile prefixes a
            // newline, that call still adds one blank line.
            addLogAsync(data);
        }
    }

    /**
     * Writes on the calling thread and starts no thread. It holds the same monitor as addLog,
     * which is reentrant, so calling it from addLog does not block.
     */
    public final synchronized void addLogAsync(String data) {

        writeDataToFile(data);
    }
}
