/*
 * Shows the newest published release and lets the user download it. On start it reads the device's
 * WSDL version from the settings view model and queries Firestore for release documents, newest
 * first. From the first document it decides whether an update exists and whether the update
 * matches that WSDL version. It then creates a DownloadController for that release id and asks it
 * for build details. The controller's callback fills in the version text and release notes, then
 * shows, disables or hides the update button. The two flags and the APK URL are shared state:
 * these callbacks write them and the button reads them.
 */
package com.app.admission.ui.scan.settings.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.app.admission.ui.scan.settings.listeners.AppCenterBuildDetailsListener
import com.app.admission.ui.scan.settings.viewmodel.SettingsViewModel
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.changeStatusBarColor
import com.app.admission.utils.enabled
import com.app.admission.utils.toThreeDigitsVersion
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.renvanor.smd.R
import com.renvanor.smd.appupdate.AppCenterResponse
import com.renvanor.smd.appupdate.DownloadController
import com.renvanor.smd.databinding.FragmentAppUpdateBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppUpdateActivity :
    Hilt_AppUpdateActivity<FragmentAppUpdateBinding>(FragmentAppUpdateBinding::inflate) {

    /**
     * Created only once a release document is found; whether it exists also decides who hides the
     * progress dialog.
     */
    private lateinit var downloadController: DownloadController

    /**
     * Written by the Firestore callback before the controller is created, so the build-details
     * listener reads their final values.
     */
    private var isUpdateAvailable = false
    private var isUpdateCompatible = false
    /**
     * Empty until build details arrive; the update button passes it to the controller.
     */
    private var apkUrl = ""

    private val settingsViewModel by viewModels<SettingsViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires installation before super.onCreate.
        installSplashScreen()
        changeStatusBarColor(R.color.scan_status_bar)
        changeNavBarColor()
        super.onCreate(savedInstanceState)
        initializeViews()
        setListeners()

    }

    fun initializeViews() {
        mBinding.toolbarScan.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        Log.d(TAG, "initializeViews: ${settingsViewModel.getWSDLVersion()}")
        getLatestVersion(settingsViewModel.getWSDLVersion())
    }

    fun setListeners() {
        mBinding.btnUpdate.setOnClickListener {
            downloadController.getApk(apkUrl)
        }
    }

    private fun getLatestVersion(wsdlVersion: String?) {
        showProgressDialog()
        val listener: AppCenterBuildDetailsListener = object : AppCenterBuildDetailsListener {
            override fun onAppCenterBuildFound(appCenterResponse: AppCenterResponse) {
                apkUrl = appCenterResponse.downloadUrl.toString()
                Log.e("TAG", "onAppCenterBuildFound: ${appCenterResponse.downloadUrl}")
                // Joins the version label, the short version, then the build label with the last
                // two digits of version, so a version of 1234 shows 34.
                mBinding.tvAppVersion.text =
                    "${resources.getString(R.string.version)} ${appCenterResponse.shortVersion} (${resources.getString(R.string.build)} ${
                        appCenterResponse.version.toString().takeLast(2)
                    })"
                mBinding.markdownView.setMarkDownText(appCenterResponse.releaseNotes)

                if (isUpdateAvailable) {
                    mBinding.btnUpdate.visibility = View.VISIBLE
                    // An incompatible update stays visible but disabled, with an explanatory
                    // message.
                    if (!isUpdateCompatible) {
                        mBinding.btnUpdate.isEnabled = false
                        mBinding.btnUpdate.enabled(false)
                        mBinding.btnUpdate.visibility = View.VISIBLE
                        mBinding.tvInCompatibleMessage.visibility = View.VISIBLE
                    }
                } else {
                    mBinding.tvAppUpdatedMessage.visibility = View.VISIBLE
                    mBinding.btnUpdate.visibility = View.GONE
                }
                // Hidden here, or by the download controller when the details can't be had, or
                // below when there is no release to look up.
                hideProgressDialog()
            }
        }

        val db = FirebaseFirestore.getInstance()
        // Sorting release_id in descending order puts the newest release first.
        val docRef = db.collection("admission-private").orderBy("release_id", Query.Direction.DESCENDING)
        docRef
            .get()
            .addOnCompleteListener { task: Task<QuerySnapshot> ->
                if (task.isSuccessful) {
                    // Only the newest release (first document) is considered
                    for (document in task.result) {
                        val version: Long? = document.data["version_code"] as Long?
                        val wsdlVersions = document.data["wsdl_versions"] as ArrayList<String>
                        val releaseId = document.data["release_id"] as Long
                        // A missing version code, zero or 500026 means no update is offered; any
                        // other value leads to the compatibility check.
                        if (version != null && version != 0L && version != 500026L) {
                            isUpdateAvailable = true
                            // The update counts as compatible if any non-empty listed WSDL version
                            // matches the device's version once both are normalised by
                            // toThreeDigitsVersion; an empty device version never matches.
                            for (totalVersion in wsdlVersions) {
                                if (!totalVersion.equals("")) {
                                    if (!wsdlVersion.equals("")) {
                                        if (totalVersion.toThreeDigitsVersion() == (wsdlVersion?.toThreeDigitsVersion())) {
                                            isUpdateCompatible = true
                                        }
                                    }
                                }
                            }
                        }
                        // Here this is the activity, since the completion callback is a lambda.
                        downloadController = DownloadController(this, releaseId.toString())
                        downloadController.fetchAppCenterBuildDetails(listener)
                        break
                    }
                }
                // Covers a failed query or an empty collection, where no controller was created.
                if (!::downloadController.isInitialized) hideProgressDialog()
            }
    }
}
