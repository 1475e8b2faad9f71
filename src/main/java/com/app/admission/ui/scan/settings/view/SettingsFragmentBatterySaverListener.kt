/*
 * Switch handler that stores battery-saver mode in the view model; turning it off, not on, also
 * shows the fragment's battery-saver alert.
 */
package com.app.admission.ui.scan.settings.view

import android.widget.CompoundButton

class SettingsFragmentBatterySaverListener(private val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.settingsViewModel.updateBatterySaverMode(isChecked)
        if (!isChecked) fragment.showBatterySaverAlert()
    }
}
