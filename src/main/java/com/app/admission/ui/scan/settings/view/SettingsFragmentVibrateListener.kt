/*
 * Switch handler that saves the vibrate setting in the view model, then logs whether vibration is
 * now enabled.
 */
package com.app.admission.ui.scan.settings.view

import android.widget.CompoundButton

class SettingsFragmentVibrateListener(private val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.settingsViewModel.updateVibrate(isChecked)
        fragment.appTracingManager.addLog(6, "Enable vibrate : $isChecked")
    }
}
