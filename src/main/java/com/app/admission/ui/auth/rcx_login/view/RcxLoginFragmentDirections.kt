/*
 * Builds the navigation requests that leave the login screen. Each nested data class pairs a
 * navigation action id with its argument, and returns that argument in a fresh Bundle under a
 * fixed key. The companion functions wrap these classes and return them typed as NavDirections,
 * ready to hand to a navigation controller. The private constructor leaves the companion as the
 * only entry point.
 */
package com.app.admission.ui.auth.rcx_login.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.EmployeeNew
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.ReaderNew
import com.renvanor.smd.R

class RcxLoginFragmentDirections private constructor() {
    data class ActionRcxLoginFragmentToLoginSuccessFragment(val isLogin: Boolean = false) : NavDirections {
        override val actionId = R.id.action_rcxLoginFragment_to_loginSuccessFragment

        /**
         * A new Bundle is built on every read, and the key "isLogin" must match the argument name
         * that the destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isLogin", this.isLogin)
                return result
            }
    }

    /**
     * The generated equals and hashCode compare the array by reference, so two instances holding
     * equal readers are not equal.
     */
    data class ActionRcxLoginFragmentToRcxSelectReader(val readers: Array<ReaderNew>) : NavDirections {
        override val actionId = R.id.action_rcxLoginFragment_to_rcxSelectReader

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This compiles only because ReaderNew is Parcelable, and the array is stored
                // whole under the key "readers".
                result.putParcelableArray("readers", this.readers)
                return result
            }
    }

    data class ActionRcxLoginFragmentToRcxSelectEmployee(val employees: Array<EmployeeNew>) : NavDirections {
        override val actionId = R.id.action_rcxLoginFragment_to_rcxSelectEmployee

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("employees", this.employees)
                return result
            }
    }

    companion object {
        /**
         * With no argument the destination receives isLogin = false.
         */
        fun actionRcxLoginFragmentToLoginSuccessFragment(isLogin: Boolean = false): NavDirections =
                ActionRcxLoginFragmentToLoginSuccessFragment(isLogin)

        fun actionRcxLoginFragmentToRcxSelectReader(readers: Array<ReaderNew>): NavDirections =
                ActionRcxLoginFragmentToRcxSelectReader(readers)

        fun actionRcxLoginFragmentToRcxSelectEmployee(employees: Array<EmployeeNew>): NavDirections =
                ActionRcxLoginFragmentToRcxSelectEmployee(employees)
    }
}
