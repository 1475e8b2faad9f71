package com.renvanor.smd.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.renvanor.smd.R;
import com.renvanor.smd.activity.ThirdPartyNoticesActivity;
import com.renvanor.smd.appupdate.DownloadController;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * This fragment is used as a Screen to show details about the app & Application version
 * and to navigate to the important link.
 * Methods:
 * - getInstance()
 * - onCreate()
 * - onCreateView()
 * - onDestroyView()
 */
@AndroidEntryPoint
public class AboutUsFragment extends Hilt_AboutUsFragment {

    public static AboutUsFragment fragment;
    public DownloadController downloadController;
    public View aboutUsView;
    /**
     * Zero means the installed build's release_id has not been seen yet in the query results.
     */
    public Long currentSequenceNo = 0L;
    public Boolean isUpdateAvailalbe = false;

    /**
     * Returns one static instance that is kept across calls, so its fields survive between uses.
     */
    public static AboutUsFragment getInstance() {
        if (fragment == null) {
            fragment = new AboutUsFragment();
        }
        return fragment;
    }

    /**
     * Performing some initial actions when the fragment is created.
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventLogManager.getInstance().addLog(8, this.getClass().getSimpleName());
    }

    /**
     * Inflate the layout for this fragment
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        aboutUsView = inflater.inflate(R.layout.fragment_about_us, container, false);

        // Compares Firestore releases against the stored WSDL version; the result updates the
        // views asynchronously.
        getLatestVersion(
                Prefs.getString(getResources().getString(R.string.pref_wsdl_version)));

        View imageLink = aboutUsView.findViewById(R.id.tvUrl);
        imageLink.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example"));
            startActivity(intent);
        });

        aboutUsView.findViewById(R.id.tvUpdateButton).setOnClickListener(view -> {
            // downloadController is set only once an update is found, so a tap before then hits a
            // null field.
            downloadController.enqueueDownload();
        });

        TextView txtCopyright = aboutUsView.findViewById(R.id.txtCopyright);
        txtCopyright.setText(String.format(getString(R.string.copy_right), Calendar.getInstance().get(Calendar.YEAR)));

        TextView txtVersion = aboutUsView.findViewById(R.id.versionTv);
        txtVersion.setText("5.0.0.0 (26)");

        TextView txtAppName = aboutUsView.findViewById(R.id.customTextView5);
        txtAppName.setText(getString(R.string.app_name));

        aboutUsView.findViewById(R.id.txtPrivacy).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/company-policy/privacy-notice-2/"));
            startActivity(intent);
        });
        aboutUsView.findViewById(R.id.txtTerms).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/company-policy/general-terms/"));
            startActivity(intent);
        });
        aboutUsView.findViewById(R.id.txtThirdPartyNotices).setOnClickListener(v -> {
           startActivity(new Intent(getContext(), ThirdPartyNoticesActivity.class));
        });

        return aboutUsView;
    }

    /**
     * Performing some cleanup actions when the fragment is being destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventLogManager.getInstance().addLog(9, this.getClass().getSimpleName());
    }

    /**
     * Documents are read in ascending release_id order. The installed build's entry (version_code
     * 500026) sets currentSequenceNo, and only later entries with a higher release_id that list
     * lastSmdReleaseForWsdl count as updates.
     */
    public final void getLatestVersion(String lastSmdReleaseForWsdl) {

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CollectionReference fireStore = db.collection("admission-private");
        fireStore.orderBy("release_id")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // The screen may have been left before the query answered.
                        if (!isAdded()) {
                            return;
                        }
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Long versionCode = (Long) document.getData().get("version_code");
                                ArrayList<String> mlastSmdReleaseForWsdl = (ArrayList<String>) document.getData().get("wsdl_versions");
                                Long releaseId = (Long) document.getData().get("release_id");

                                // To findout current sequence no in firestore collection after App installation
                                if (versionCode.equals(500026L)) {
                                     currentSequenceNo = releaseId;
                                } else if ((currentSequenceNo != 0) && (currentSequenceNo < releaseId)) {
                                    // to check new update available in firestore collection
                                    for (String wsdl : mlastSmdReleaseForWsdl) {
                                        // to check compatibility from arraylist
                                        if (wsdl.equals(lastSmdReleaseForWsdl)) {
                                            // Each matching later release replaces the controller,
                                            // so the highest matching release_id wins.
                                            downloadController = new DownloadController(requireActivity(), releaseId.toString());
                                            isUpdateAvailalbe = true;
                                            ((TextView) aboutUsView.findViewById(R.id.tv_message)).setText(getString(R.string.version_message, Prefs.getString(getResources().getString(R.string.pref_wsdl_version))));
                                            aboutUsView.findViewById(R.id.tvUpdateButton).setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                            // Runs only when the query succeeds; on failure the message view is
                            // left unchanged.
                            if (!isUpdateAvailalbe) {
                                ((TextView) aboutUsView.findViewById(R.id.tv_message)).setText(getString(R.string.your_app_is_up_to_date));
                            }
                        }
                    }
                });
    }
}
