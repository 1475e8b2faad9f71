/*
 * Switch handler that stores the app-tracing setting in the view model and turns tracing on or off
 * in the tracing manager. It shows an alert only when tracing is switched on.
 */
package com.app.admission.ui.scan.settings.view

import android.widget.CompoundButton

class SettingsFragmentAppTracingListener(private val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.settingsViewModel.updateAppTracing(isChecked)
        fragment.appTracingManager.setAppTracing(isChecked)
        if (isChecked) fragment.showAppTracingAlert()
    }
}
