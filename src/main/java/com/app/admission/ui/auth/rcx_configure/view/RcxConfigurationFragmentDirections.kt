/*
 * Provides this screen's two NavDirections, one toward the Rcx login destination and one toward
 * the scan destination. Each carries only its action id and no arguments, and the private
 * constructor makes the companion the only entry.
 */
package com.app.admission.ui.auth.rcx_configure.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvanor.smd.R

class RcxConfigurationFragmentDirections private constructor() {
  public companion object {
    public fun actionRcxConfigurationFragmentToRcxLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rcxConfigurationFragment_to_rcxLoginFragment)

    public fun actionRcxConfigurationFragmentToRcxScanFragmnet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rcxConfigurationFragment_to_rcxScanFragmnet)
  }
}
