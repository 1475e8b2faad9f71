/*
 * Handles a crash by first appending a report with device details, crash time and stack trace to a
 * per-day file under Admission/Log/CrashLogs on external storage. A preference then chooses the
 * next step. When logging is on (the default), the current logcat buffer is appended to a per-day
 * file under Admission/Log, and a crash dialog is shown once that write succeeds; otherwise only
 * the dialog is shown. Each dialog runs on its own thread with a Looper, and the crashing thread
 * then sleeps four seconds; pressing OK ends the process.
 */
package com.renvanor.smd.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.renvanor.smd.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class MyDefaultExceptionHandler implements
        Thread.UncaughtExceptionHandler {

    /**
     * Used for preferences, resources, package info and dialogs. The dialog in createLogFile casts
     * it to Activity, so it must be an Activity on that path.
     */
    public Context context;
    /**
     * Only a label placed in the log message written by uncaughtException.
     */
    public String activity;
    public SharedPreferences sharedPreferencesSettings;

    public MyDefaultExceptionHandler(Context context, String activity) {
        this.context = context;
        this.activity = activity;
        // Preferences are fetched once here, but the logging flag itself is read at crash time.
        sharedPreferencesSettings = PreferenceManager
                .getDefaultSharedPreferences(context);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The report file is written in both branches, before the logging flag is checked.
        writeExceptionToFile(ex);
        Utility.showLog("uncaughtException in " + activity, ex.getMessage());
        // A missing pref_log entry counts as true, so logcat is dumped unless the flag was saved
        // as false.
        if (sharedPreferencesSettings.getBoolean(context
                .getResources().getString(R.string.pref_log), true)) {
            try {
                // An IOException from creating the logcat file is printed, and no dialog is shown
                // in that case.
                createLogFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            (new Thread() {
                @Override
                public void run() {
                    // Looper.prepare gives this fresh thread a message queue, which the dialog
                    // needs in order to be built and shown here.
                    Looper.prepare();
                    new AlertDialog.Builder(context)
                            .setMessage(
                                    context.getResources().getString(R.string.msg_crash))
                            .setPositiveButton(
                                    context.getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                            // Confirming the dialog ends the process.
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                            System.exit(1);
                                        }
                                    }).show();

                    // loop keeps the thread processing messages, so the dialog stays up and its
                    // click reaches the listener.
                    Looper.loop();
                }
            }).start();
            try {
                // Holds the crashing thread for four seconds so the dialog thread can show the
                // dialog before this handler returns.
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public final void writeExceptionToFile(Throwable ex) {
        StringWriter stackTrace = new StringWriter();
        ex.printStackTrace(new PrintWriter(stackTrace));
        StringBuilder errorReport = new StringBuilder();

        File logDirectory = new File(Environment
                .getExternalStorageDirectory().toString()
                + File.separator + "/Admission/Log"
                + File.separator + "CrashLogs");
        logDirectory.mkdirs();
        String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(
                new Date()).toString();
        // One file per day: every crash that day appends to it, and the device header is written
        // only when the file is created.
        String fileName = currentDate + "_Admission_log.txt";
        File logFile = new File(logDirectory, fileName);
        // device information is written only when the log file is created
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
                errorReport.append("************ DEVICE INFORMATION "
                        + "************\n");
                errorReport.append("\n");
                errorReport.append("Device Model: ");
                errorReport.append(Build.MODEL);
                errorReport.append("\n");
                errorReport.append("Device Brand: ");
                errorReport.append(Build.BRAND);
                errorReport.append("\n");
                errorReport.append("Device Date: " + currentDate);
                errorReport.append("\n");
                errorReport.append("\n\n************ FIRMWARE "
                        + " ************\n");
                errorReport.append("\n");
                errorReport.append("SDK: ");
                errorReport.append(Build.VERSION.SDK_INT);
                errorReport.append("\n");
                errorReport.append("Android Version: ");
                errorReport.append(Build.VERSION.RELEASE);
                errorReport.append("\n");
                errorReport.append("Build Number: ");
                errorReport.append(Build.ID);
                errorReport.append("\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String strVersionCode = "";
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            strVersionCode = String.valueOf(packageInfo.versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        errorReport
                .append("\n\n************   APPLICATION BUILD   ************\n");
        errorReport.append("\n");
        errorReport.append("\n");
        errorReport.append("\n\n************      CRASH REASON      ************\n");
        errorReport.append("\n");
        errorReport.append("Date and Time:"
                + new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(
                new Date()).toString());
        errorReport.append("\n");
        errorReport.append("\n");
        errorReport.append(stackTrace.toString());
        errorReport.append("\n");
        // The whole report also goes to the app log, so it is visible even if the file write
        // fails.
        Utility.showLog("ERROR", "Crash:" + errorReport.toString());
        String strreadVersion = new String(errorReport.toString());

        FileOutputStream fileOutputStream;

        try {
            // Opened in append mode to keep earlier reports from the same day.
            fileOutputStream = new FileOutputStream(logFile, true);
            OutputStreamWriter outputWriter = new OutputStreamWriter(
                    fileOutputStream);
            outputWriter.write(strreadVersion);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            // On a write failure, each frame of that failure's own stack produces a log line
            // holding the class, the method and the full trace.
            for (int i = 0; i < e.getStackTrace().length; i++) {
                StackTraceElement stack = e.getStackTrace()[i];
                String className = stack.getClassName();
                String methodName = stack.getMethodName();
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                String stackTrace1 = sw.toString();
                Utility.showLog("ERROR", className + " " + methodName + " " + stackTrace1);
            }
        }
    }

    public void createLogFile() throws IOException {
        StringBuilder log = null;
        Process process = null;
        try {
            // logcat -d dumps the current log buffer and exits, so the read loop below ends at end
            // of stream.
            process = Runtime.getRuntime().exec("logcat -d");
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            log = new StringBuilder();
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are rejoined with CRLF endings.
                log.append(line + "\r\n");
            }
        } catch (IOException e) {
            for (int i = 0; i < e.getStackTrace().length; i++) {
                StackTraceElement stack = e.getStackTrace()[i];
                String className = stack.getClassName();
                String methodName = stack.getMethodName();
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                String stackTrace = sw.toString();
                Utility.showLog("Admission", "Class Name: " + className + " Method Name: " + methodName + stackTrace);
            }

        }
        String strreadVersion = new String(log.toString());

        File externalStorage = Environment.getExternalStorageDirectory();

        // This is the parent of the CrashLogs folder used by writeExceptionToFile.
        StringBuilder folderName = new StringBuilder(externalStorage.getAbsolutePath() + "/Admission/Log");
        File folder = new File(folderName.toString());
        folder.mkdirs();

        StringBuilder strStockCardFileName = new StringBuilder("NFC");
        // The name is NFC followed by the eight-digit yyyyMMdd date and .txt, so each day has its
        // own logcat file.
        strStockCardFileName.append(new SimpleDateFormat("yyyyMMdd").format(new Date()).toString());
        strStockCardFileName.append(".txt");

        Utility.showLog("LogFileName", strStockCardFileName.toString());
        File file = new File(folder, strStockCardFileName.toString());

        if (!file.exists()) {
            // A failure here throws out of the method before any dialog is shown.
            file.createNewFile();
        }

        FileOutputStream fileOutputStream;
        try {
            // Append mode means each crash on one day adds a full dump of the buffer after the
            // earlier ones.
            fileOutputStream = new FileOutputStream(file, true);
            OutputStreamWriter outputWriter = new OutputStreamWriter(
                    fileOutputStream);
            outputWriter.write(strreadVersion);
            outputWriter.flush();
            outputWriter.close();
            (new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    new AlertDialog.Builder(context)
                            .setMessage(
                                    context.getResources().getString(R.string.msg_crash))
                            .setPositiveButton(
                                    context.getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            ((Activity) context).finish();
                                            // The cast above fails unless the handler was built
                                            // with an Activity; after that Activity finishes, the
                                            // process is killed.
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                            System.exit(1);
                                        }
                                    }).show();

                    Looper.loop();
                }
            }).start();
            try {
                // The same four-second hold as in uncaughtException, placed inside the write try
                // so it runs only after a successful write.
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            // Each failure handler logs one line per stack frame, and each line carries the full
            // trace.
            for (int i = 0; i < e.getStackTrace().length; i++) {
                StackTraceElement stack = e.getStackTrace()[i];
                String className = stack.getClassName();
                String methodName = stack.getMethodName();
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                String stackTrace1 = sw.toString();
                Utility.showLog("Admission", className + " " + methodName + " "
                        + stackTrace1);
            }
        } catch (IOException e) {
            for (int i = 0; i < e.getStackTrace().length; i++) {
                StackTraceElement stack = e.getStackTrace()[i];
                String className = stack.getClassName();
                String methodName = stack.getMethodName();
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                String stackTrace1 = sw.toString();
                Utility.showLog("Admission", className + " " + methodName + " "
                        + stackTrace1);
            }
        }
    }


}
