/*
 * Builds navigation actions leaving the platform-selection screen; each function wraps one
 * navigation-graph action id in ActionOnlyNavDirections, which carries no arguments.
 */
package com.app.admission.ui.auth.select_platform.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvanor.smd.R

/**
 * The private constructor blocks instances, so callers go through the companion functions.
 */
class SelectPlatformFragmentDirections private constructor() {
  public companion object {
    public fun actionSelectPlatformFragmentToRcxConfigurationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectPlatformFragment_to_rcxConfigurationFragment)

    public fun actionSelectPlatformFragmentToEnvisoConfigurationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectPlatformFragment_to_envisoConfigurationFragment)

    public fun actionSelectPlatformFragmentToProfileLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectPlatformFragment_to_profileLoginFragment)
  }
}
