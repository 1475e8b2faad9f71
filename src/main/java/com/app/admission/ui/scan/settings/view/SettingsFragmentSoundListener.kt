/*
 * Switch handler that saves the sound setting in the view model, then logs whether sound is now
 * enabled.
 */
package com.app.admission.ui.scan.settings.view

import android.widget.CompoundButton

class SettingsFragmentSoundListener(private val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.settingsViewModel.updateSound(isChecked)
        fragment.appTracingManager.addLog(6, "Enable Sound : $isChecked")
    }
}
