/*
 * Handles a chosen dim-display timeout in minutes: it logs a readable form of the value, then
 * passes the minutes to the view model.
 */
package com.app.admission.ui.scan.settings.view

import com.app.admission.ui.scan.settings.enums.DimDisplayTimer
import com.renvanor.smd.R

class SettingsFragmentDimDisplayListener(private val fragment: SettingsFragment) :
    Function1<Int, Unit> {

    override fun invoke(minutes: Int) {
        fragment.appTracingManager.addLog(
            6, "Dim display after : " +
                    minutes.let { dimDisplayMinutes ->

                        when {
                            // NEVER is tested first, so its value is logged as never whatever its
                            // size. Otherwise 5 gives the dim_display_time text with 5, and 1 or
                            // any lower value gives the one-minute text.
                            dimDisplayMinutes == DimDisplayTimer.NEVER.minutes -> fragment.getString(R.string.never)

                            dimDisplayMinutes > 1 -> fragment.getString(
                                R.string.dim_display_time,
                                dimDisplayMinutes
                            )

                            else -> fragment.getString(R.string.dim_display_1_min)
                        }
                    }
        )
        fragment.settingsViewModel.updateDimDisplayTimer(minutes)
    }
}
