/*
 * Handles a crash by appending a text report to a per-day log file on external storage, then
 * scheduling the app to restart at SplashActivity and ending the process. The report holds device
 * and firmware details (only when the day's file is first created), app name and version, a fixed
 * service label, and the service URL and webshop ID from default shared preferences. It ends with
 * the crash time and the full stack trace. The Activity passed to the constructor supplies
 * preferences, resources, package information and the context for the restart alarm.
 */
package com.renvanor.smd.utilities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.renvanor.smd.R;
import com.renvanor.smd.activity.SplashActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Activity myContext;
    /**
     * Set to a bare newline rather than the platform separator, so reports have the same line
     * endings on every device.
     */
    public final String LINE_SEPARATOR = "\n";

    public ExceptionHandler(Activity context) {
        myContext = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // The stack trace is rendered to text up front so it can be placed last in the report.
        StringWriter stackTrace = new StringWriter();
        exception.printStackTrace(new PrintWriter(stackTrace));

        StringBuilder errorReport = new StringBuilder();

        File logDirectory = new File(Environment
                .getExternalStorageDirectory().toString()
                + File.separator + "InfoPlay"
                + File.separator + "log");
        // The mkdirs result is ignored; if the directory cannot be made, the later write fails and
        // is caught below.
        logDirectory.mkdirs();
        String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(
                new Date()).toString();
        // The name changes only with the day, so every crash on one day appends to the same file.
        String fileName = currentDate + "_AdmissionApp_log.txt";
        File logFile = new File(logDirectory, fileName);
        // device information is written only when the log file is created
        if (!logFile.exists()) {
            try {
                // If createNewFile throws, the device section is left out of this report.
                logFile.createNewFile();
                errorReport.append("************ DEVICE INFORMATION "
                        + "************\n");
                errorReport.append("Device Model: ");
                errorReport.append(Build.MODEL);
                errorReport.append(LINE_SEPARATOR);
                errorReport.append("Device Brand: ");
                errorReport.append(Build.BRAND);
                errorReport.append(LINE_SEPARATOR);
                errorReport.append("Device Date: " + currentDate);
                errorReport.append(LINE_SEPARATOR);
                errorReport
                        .append("\n\n************            FIRMWARE"
                                + "            ************\n");
                errorReport.append("SDK: ");
                errorReport.append(Build.VERSION.SDK_INT);
                errorReport.append(LINE_SEPARATOR);
                errorReport.append("Android Version: ");
                errorReport.append(Build.VERSION.RELEASE);
                errorReport.append(LINE_SEPARATOR);
                errorReport.append("Build Number: ");
                errorReport.append(Build.ID);
                errorReport.append(LINE_SEPARATOR);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The crashing Activity's default shared preferences supply the configured URL and webshop
        // ID below.
        final SharedPreferences sharedPreferencesSettings = PreferenceManager.getDefaultSharedPreferences(myContext);

        String strVersionName;
        PackageInfo packageInfo = null;
        try {
            packageInfo = myContext.getPackageManager().getPackageInfo(
                    myContext.getPackageName(), 0);
            strVersionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // An empty version makes the build line the app name followed by " - ".
            strVersionName = "";
            e.printStackTrace();
        }
        errorReport.append(LINE_SEPARATOR + LINE_SEPARATOR);
        errorReport.append("************   APPLICATION BUILD   "
                + "************\n");
        // The app name comes from string resources, and the version comes from the installed
        // package info.
        errorReport
                .append(myContext.getResources()
                        .getString(R.string.app_name) + " - "
                        + strVersionName)
                .append(LINE_SEPARATOR);
        // Fixed text, not read from the build or the server.
        errorReport.append(
                "WSDL : 6.1.0")
                .append(LINE_SEPARATOR);

        errorReport.append("Web service URL:").append(LINE_SEPARATOR);
        // Both preference lookups default to an empty string, so a missing value gives an empty
        // line rather than an error.
        errorReport.append(
                sharedPreferencesSettings.getString(
                        myContext.getString(R.string.config_url),
                        "")).append(
                LINE_SEPARATOR);

        errorReport.append("Webshop ID:").append(
                LINE_SEPARATOR);
        errorReport.append(
                sharedPreferencesSettings.getString(
                        myContext
                                .getString(R.string.webshop_id),
                        ""))
                .append(LINE_SEPARATOR);

        errorReport.append(LINE_SEPARATOR);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append("************      CRASH REASON      "
                + "************\n");
        errorReport.append("Date and Time:"
                + new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(
                new Date()).toString());
        errorReport.append(LINE_SEPARATOR);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append(stackTrace.toString());
        errorReport.append(LINE_SEPARATOR);
        String strreadVersion = new String(errorReport.toString());

        FileOutputStream fileOutputStream;

        try {
            // true opens the file in append mode, so earlier reports from the same day are kept.
            fileOutputStream = new FileOutputStream(logFile, true);
            OutputStreamWriter outputWriter = new OutputStreamWriter(
                    fileOutputStream);
            outputWriter.write(strreadVersion);
            outputWriter.flush();
            outputWriter.close();
        } catch (FileNotFoundException e) {
            for (int i = 0; i < e.getStackTrace().length; i++) {
                @SuppressWarnings("unused")
                StackTraceElement stack = e.getStackTrace()[i];
                @SuppressWarnings("unused")
                String className = stack.getClassName();
                @SuppressWarnings("unused")
                String methodName = stack.getMethodName();
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                String stackTrace1 = sw.toString();
            }
        } catch (IOException e) {
            for (int i = 0; i < e.getStackTrace().length; i++) {
                @SuppressWarnings("unused")
                StackTraceElement stack = e.getStackTrace()[i];
                @SuppressWarnings("unused")
                String className = stack.getClassName();
                @SuppressWarnings("unused")
                String methodName = stack.getMethodName();
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                String stackTrace1 = sw.toString();
            }
        }


        // restart the app from the splash screen one second later
        Intent intent = new Intent(myContext,SplashActivity.class);
        // If SplashActivity is already in the task, the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                myContext, 0, intent, 0);
        AlarmManager mgr = (AlarmManager) myContext.getSystemService(Context.ALARM_SERVICE);
        // The alarm must be set before killProcess, because that call ends the process running
        // this handler. RTC fires at the current wall-clock time plus 1000 ms and does not wake a
        // sleeping device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
