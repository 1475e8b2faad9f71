package com.renvanor.smd.appupdate;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.renvanor.smd.databinding.DialogFlexibleUpdateBinding;

import java.util.ArrayList;

/**
 * Looks for an app update that suits the web service's WSDL version in the releases kept in
 * Firestore (as AboutUsFragment does) and lets the user choose to install it now or not.
 * The answer goes to the OnUpdateListener; startDownload installs the update.
 */
public class UpdateManager {

    /** The version code of this build, as listed in the releases. */
    public static final long CURRENT_VERSION_CODE = 500026L;

    public final Activity activity;
    public final OnUpdateListener listener;
    public final Dialog progressDialog;
    /** The release to install; null while no update is found. */
    public String updateReleaseId;

    public UpdateManager(Activity activity, OnUpdateListener listener, Dialog progressDialog) {
        this.activity = activity;
        this.listener = listener;
        this.progressDialog = progressDialog;
    }

    /**
     * Releases are read in release order: the entry of this build marks the current release, and
     * the last later release that lists wsdlVersion is the update. The progress dialog shows until
     * the listener hides it; a failed lookup counts as no update.
     */
    public void getLatestVersion(final String wsdlVersion) {
        progressDialog.show();
        // Cleared first so that a failed or empty lookup cannot leave an update from an earlier
        // check for startDownload to install.
        updateReleaseId = null;
        FirebaseFirestore.getInstance().collection("admission-private")
                .orderBy("release_id")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // 0 means this build's entry has not been read yet. Because the
                            // releases arrive ordered by release_id, only entries after it can
                            // become the update.
                            Long currentReleaseId = 0L;
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Long versionCode = (Long) document.getData().get("version_code");
                                ArrayList<String> wsdlVersions = (ArrayList<String>) document.getData().get("wsdl_versions");
                                Long releaseId = (Long) document.getData().get("release_id");
                                // Entries without a version code or release id are ignored. A
                                // missing wsdl_versions list only means that entry cannot be the
                                // update.
                                if (versionCode == null || releaseId == null) {
                                    continue;
                                }
                                // This compares values, because the constant is a primitive long
                                // and the Long is unboxed.
                                if (versionCode == CURRENT_VERSION_CODE) {
                                    currentReleaseId = releaseId;
                                } else if (currentReleaseId != 0 && currentReleaseId < releaseId
                                        && wsdlVersions != null && wsdlVersions.contains(wsdlVersion)) {
                                    // Later matches overwrite earlier ones, so the newest suitable
                                    // release wins. For example, with this build at release 5 and
                                    // matches at 7 and 9, the result is "9".
                                    updateReleaseId = releaseId.toString();
                                }
                            }
                        }
                        // A failed query also reaches here with updateReleaseId still null, so the
                        // listener gets onSkip.
                        if (updateReleaseId == null) {
                            listener.onSkip();
                        } else {
                            showUpdateDialog();
                        }
                    }
                });
    }

    public final void showUpdateDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogFlexibleUpdateBinding binding = DialogFlexibleUpdateBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // The dialog cannot be cancelled, so the user must press a button and the listener always
        // gets an answer.
        dialog.setCancelable(false);
        binding.tvUpdateNow.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onUpdate();
        });
        binding.tvUpdateLater.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onSkip();
        });
        binding.tvSkip.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onSkip();
        });
        dialog.show();
    }

    /**
     * Downloads and installs the update found by getLatestVersion.
     */
    public void startDownload() {
        // Nothing is downloaded unless getLatestVersion found an update.
        if (updateReleaseId != null) {
            new DownloadController(activity, updateReleaseId).enqueueDownload();
        }
    }
}
