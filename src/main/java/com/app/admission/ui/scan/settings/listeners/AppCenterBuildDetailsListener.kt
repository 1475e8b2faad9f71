package com.app.admission.ui.scan.settings.listeners

import com.renvanor.smd.appupdate.AppCenterResponse

/**
 * Callback invoked once build details have been fetched for a release.
 */
interface AppCenterBuildDetailsListener {

    /**
     * Notifies when Build details are found
     * @param appCenterResponse build details
     */
    fun onAppCenterBuildFound(appCenterResponse: AppCenterResponse)
}
