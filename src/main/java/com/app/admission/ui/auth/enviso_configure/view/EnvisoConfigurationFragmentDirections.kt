/*
 * Builds the two navigation actions leaving the configuration fragment, to its scan and login
 * fragments; each carries only an action id, no arguments.
 */
package com.app.admission.ui.auth.enviso_configure.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvanor.smd.R

class EnvisoConfigurationFragmentDirections private constructor() {
  public companion object {
    public fun actionEnvisoConfigurationFragmentToEnvisoConfigScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_envisoConfigurationFragment_to_envisoConfigScanFragment)

    public fun actionEnvisoConfigurationFragmentToEnvisoLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_envisoConfigurationFragment_to_envisoLoginFragment)
  }
}
