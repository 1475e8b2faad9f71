/*
 * Supplies the one NavDirections this screen offers: an ActionOnlyNavDirections that carries the
 * action id to the select-platform destination and no arguments, reached only through the
 * companion.
 */
package com.app.admission.ui.auth.login_success.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvanor.smd.R

class LoginSuccessFragmentDirections private constructor() {
  public companion object {
    public fun actionLoginSuccessFragmentToSelectPlatformFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginSuccessFragment_to_selectPlatformFragment)
  }
}
