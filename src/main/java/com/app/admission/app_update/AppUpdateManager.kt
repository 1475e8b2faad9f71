package com.app.admission.app_update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.FirebaseFirestore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Looks for a newer release of the app in the Firestore "admission-private" collection.
 */
@Singleton
class AppUpdateManager @Inject constructor() {

    /**
     * Releases are read in ascending release_id order. The installed build's entry (version_code
     * 500026) gives the current position; a later release that lists the given web service
     * version among its wsdl_versions is an update. The LiveData receives (true, version) when an
     * update exists and (false, version) otherwise; it receives nothing when the query fails.
     */
    fun getUpdates(wsdlVersion: String): LiveData<Pair<Boolean, String>> {
        val result = MutableLiveData<Pair<Boolean, String>>()
        FirebaseFirestore.getInstance().collection("admission-private")
            .orderBy("release_id")
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // 0 means the installed build's entry has not been read yet, so releases
                    // ordered before it never count.
                    var currentReleaseId = 0L
                    var isUpdateAvailable = false
                    for (document in task.result) {
                        // These casts need integer fields; a stored string or double throws
                        // ClassCastException inside the listener.
                        val versionCode = document.data["version_code"] as Long?
                        val releaseId = document.data["release_id"] as Long? ?: 0L
                        // A release without wsdl_versions is never an update.
                        val wsdlVersions = document.data["wsdl_versions"] as List<*>?
                        if (versionCode == 500026L) {
                            currentReleaseId = releaseId
                        } else if (currentReleaseId != 0L && currentReleaseId < releaseId &&
                            wsdlVersions?.contains(wsdlVersion) == true
                        ) {
                            isUpdateAvailable = true
                        }
                    }
                    // Task listeners added without an executor run on the main thread, so setting
                    // the value directly is allowed here.
                    result.value = Pair(isUpdateAvailable, wsdlVersion)
                }
            }
        return result
    }
}
