/*
 * Exposes whether an app update is available, as a flag paired with a string, to observers; the
 * lookup is started once, when the view model is built.
 */
package com.app.admission.ui.scan.about_us.viewmodel

import androidx.lifecycle.LiveData
import com.app.admission.app_update.AppUpdateManager
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.profile.manager.ProfileManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.Pair

@HiltViewModel
class AboutUsViewModel @Inject constructor(
    private val appUpdateManager: AppUpdateManager,
    private val profileManager: ProfileManager
) : BaseViewModel() {
    /**
     * The profile's version is read only at construction, so a later profile change does not start
     * a new query, and the getter below hands every caller this same instance.
     */
    private val isUpdateAvailable: LiveData<Pair<Boolean, String>> =
        appUpdateManager.getUpdates(profileManager.profileEntity.rcxWebServiceVersion)

    fun isUpdateAvailable(): LiveData<Pair<Boolean, String>> {
        return isUpdateAvailable
    }
}
