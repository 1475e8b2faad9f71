/*
 * Stores a newly chosen PIN in the view model after logging the change; the log text does not
 * include the PIN.
 */
package com.app.admission.ui.scan.settings.view

class SettingsFragmentPinListener(private val fragment: SettingsFragment) :
    Function1<String, Unit> {

    override fun invoke(pin: String) {
        fragment.appTracingManager.addLog(6, "Changed setting Pin")
        fragment.settingsViewModel.updatePin(pin)
    }
}
