/*
 * Runs a two-step update: enqueueDownload first fetches the release details asynchronously, then
 * getApk hands the APK's download URL to the system download manager. A broadcast receiver waits
 * for that download's completion and opens the package installer on the file. downloadId is the
 * state shared between getApk and the receiver, which it uses to pick its own download out of
 * every completion broadcast. Any failure along the way ends in showError, which closes the
 * waiting progress dialog when the context is a BaseActivity and shows a toast.
 */
package com.renvanor.smd.appupdate;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.app.admission.base.activity.BaseActivity;
import com.app.admission.ui.scan.settings.listeners.AppCenterBuildDetailsListener;
import com.renvanor.smd.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one App Center release (releaseId) and downloads and installs its APK. The App Center
 * app and its API token are the string resources appcenter_owner_name, appcenter_app_name and
 * appcenter_api_token.
 */
public class DownloadController {

    public static final String TAG = "DownloadController";
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    public static final String APK_FILE_NAME = "admission.apk";

    public final Context context;
    public final String releaseId;
    /**
     * -1 until getApk enqueues a download; the receiver ignores every completion whose id differs
     * from this value.
     */
    public long downloadId = -1;

    public DownloadController(Context context, String releaseId) {
        this.context = context;
        this.releaseId = releaseId;
    }

    /**
     * Asks App Center for the release's details; listener gets them when they are found, the user
     * is told when they are not.
     */
    public void fetchAppCenterBuildDetails(final AppCenterBuildDetailsListener listener) {
        String ownerName = context.getString(R.string.appcenter_owner_name);
        String appName = context.getString(R.string.appcenter_app_name);
        String apiToken = context.getString(R.string.appcenter_api_token);
        // These three values become URL path segments, so when any of them is empty no request is
        // sent; the token is not checked here.
        if (TextUtils.isEmpty(ownerName) || TextUtils.isEmpty(appName) || TextUtils.isEmpty(releaseId)) {
            Log.e(TAG, "No App Center app or release to look up");
            showError();
            return;
        }
        // The request runs asynchronously, and the callbacks below come back later, after this
        // method has already returned.
        ServiceGenerator.createService(AppCenterService.class)
                .getReleaseDetails(apiToken, ownerName, appName, releaseId)
                .enqueue(new Callback<AppCenterResponse>() {
                    @Override
                    public void onResponse(Call<AppCenterResponse> call, Response<AppCenterResponse> response) {
                        // A successful status with an empty body is treated like an error status.
                        if (response.isSuccessful() && response.body() != null) {
                            listener.onAppCenterBuildFound(response.body());
                        } else {
                            Log.e(TAG, "Release " + releaseId + " not found: " + response.code());
                            showError();
                        }
                    }

                    @Override
                    public void onFailure(Call<AppCenterResponse> call, Throwable t) {
                        // Reached when no response arrives at all, for example on a network
                        // failure or a body that cannot be parsed.
                        Log.e(TAG, "Release " + releaseId + " not fetched", t);
                        showError();
                    }
                });
    }

    /**
     * Fetches the release's details, then downloads and installs its APK.
     */
    public void enqueueDownload() {
        // The download starts only once the details have arrived; if fetching fails, showError
        // runs and nothing is downloaded.
        fetchAppCenterBuildDetails(appCenterResponse -> getApk(appCenterResponse.getDownloadUrl()));
    }

    /**
     * Downloads the APK at url with the system download manager and opens the installer on it
     * once it is complete.
     */
    public void getApk(String url) {
        // A release without a download URL ends here with an error, before the download manager is
        // involved.
        if (TextUtils.isEmpty(url)) {
            showError();
            return;
        }
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The file goes to this app's own external files directory under Downloads, as
        // admission.apk, and the system notification stays visible after the download completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(context.getString(R.string.app_name))
                .setMimeType(APK_MIME_TYPE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, APK_FILE_NAME);

        // The application context registers the receiver and starts the installer, so both can
        // still happen after the screen that began the download has gone.
        final Context appContext = context.getApplicationContext();
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // The download manager broadcasts the completion of every download, so completions
                // for other ids are skipped and the receiver stays registered.
                if (id != downloadId) {
                    return;
                }
                // Unregistered on its first matching broadcast, so the installer is opened at most
                // once per download.
                appContext.unregisterReceiver(this);
                // The download manager returns null when the download did not succeed, and that
                // case is reported as an error.
                Uri apkUri = downloadManager.getUriForDownloadedFile(id);
                if (apkUri == null) {
                    showError();
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apkUri, APK_MIME_TYPE);
                // The read grant lets the installer open the downloaded file, and NEW_TASK is
                // needed because the activity is started from a non-activity context.
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(install);
            }
        };
        // Registered before the download is enqueued, so no completion broadcast can arrive while
        // nothing is listening; it is exported so the system's broadcast can reach it.
        ContextCompat.registerReceiver(appContext, onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
        // The id returned here is the one the receiver compares against.
        downloadId = downloadManager.enqueue(request);
    }

    /** Tells the user, and closes the progress the current app's screen shows while it waits. */
    public final void showError() {
        // Only a BaseActivity has a progress dialog to close; with any other context, only the
        // toast is shown.
        if (context instanceof BaseActivity) {
            ((BaseActivity<?>) context).hideProgressDialog();
        }
        Toast.makeText(context, context.getString(R.string.api_error_message), Toast.LENGTH_SHORT).show();
    }
}
