/*
 * Typed navigation actions leaving the profile login screen, in the form androidx Navigation's
 * NavDirections expects. Each companion factory returns a NavDirections that pairs an action ID
 * with its argument Bundle. The select-profile action has no arguments, the login-success action
 * carries an isLogin flag that defaults to false, and the employee-selection action carries an
 * EmployeeNew array. The private constructor leaves the companion factories and nested classes as
 * the only entry points.
 */
package com.app.admission.ui.auth.profile_login.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.EmployeeNew
import com.renvanor.smd.R

class ProfileLoginFragmentDirections private constructor() {
  data class ActionProfileLoginFragmentToLoginSuccessFragment(
    val isLogin: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_profileLoginFragment_to_loginSuccessFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle key has to match the argument name the destination reads.
        result.putBoolean("isLogin", this.isLogin)
        return result
      }
  }

  data class ActionProfileLoginFragmentToRcxSelectEmployee2(
    val employees: Array<EmployeeNew>
  ) : NavDirections {
    override val actionId: Int = R.id.action_profileLoginFragment_to_rcxSelectEmployee2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The array is stored as parcelables under the key employees.
        result.putParcelableArray("employees", this.employees)
        return result
      }
  }

  companion object {
    fun actionProfileLoginFragmentToSelectProfileFragment(): NavDirections =
    ActionOnlyNavDirections(R.id.action_profileLoginFragment_to_selectProfileFragment)

    fun actionProfileLoginFragmentToLoginSuccessFragment(isLogin: Boolean = false): NavDirections
        = ActionProfileLoginFragmentToLoginSuccessFragment(isLogin)

    fun actionProfileLoginFragmentToRcxSelectEmployee2(employees: Array<EmployeeNew>): NavDirections
        = ActionProfileLoginFragmentToRcxSelectEmployee2(employees)
  }
}
