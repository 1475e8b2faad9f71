/*
 * Switch handler that saves the alphanumeric-keyboard setting through the fragment's view model,
 * then logs the new state.
 */
package com.app.admission.ui.scan.settings.view

import android.widget.CompoundButton

class SettingsFragmentAlphanumericKeyboardListener(private val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.settingsViewModel.updateAlphanumericKeyboard(isChecked)
        fragment.appTracingManager.addLog(6, "Alphanumeric keyboard : $isChecked")
    }
}
