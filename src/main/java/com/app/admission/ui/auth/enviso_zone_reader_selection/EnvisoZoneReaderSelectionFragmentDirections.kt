/*
 * Builds the navigation actions for leaving the zone and reader selection screen. One action goes
 * to the login-success destination and carries an isLogin flag. The other goes to the
 * reader-selection destination with no arguments. The companion factories return both as
 * NavDirections, and the flag's Bundle is rebuilt on every read of arguments.
 */
package com.app.admission.ui.auth.enviso_zone_reader_selection

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvanor.smd.R

class EnvisoZoneReaderSelectionFragmentDirections private constructor() {
  data class ActionEnvisoZoneReaderSelectionFragmentToLoginSuccessFragment(
    public val isLogin: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_envisoZoneReaderSelectionFragment_to_loginSuccessFragment

    @Suppress("CheckResult")
    public override val arguments: Bundle
      get() {
        val _outBundle = Bundle()
        // The receiving screen reads the flag back under this exact key string.
        _outBundle.putBoolean("isLogin", this.isLogin)
        return _outBundle
      }
  }

  public companion object {
    public fun actionEnvisoZoneReaderSelectionFragmentToLoginSuccessFragment(isLogin: Boolean =
        false): NavDirections =
        ActionEnvisoZoneReaderSelectionFragmentToLoginSuccessFragment(isLogin)

    public
        fun actionEnvisoZoneReaderSelectionFragmentToEnvisoselectReader(): NavDirections =
        ActionOnlyNavDirections(R.id.action_envisoZoneReaderSelectionFragment_to_envisoselectReader)
  }
}
