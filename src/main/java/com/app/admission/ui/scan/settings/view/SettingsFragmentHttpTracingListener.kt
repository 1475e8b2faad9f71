/*
 * Switch handler that stores the HTTP-tracing setting in the view model and does nothing else; it
 * writes no log line.
 */
package com.app.admission.ui.scan.settings.view

import android.widget.CompoundButton

class SettingsFragmentHttpTracingListener(private val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.settingsViewModel.updateHttpTracing(isChecked)
    }
}
