/*
 * Carries the single isLogin flag for the success screen. It converts the flag to and from a
 * Bundle or a SavedStateHandle under the same "isLogin" key, and a missing key reads back as
 * false.
 */
package com.app.admission.ui.auth.login_success.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginSuccessFragmentArgs(
    val isLogin: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one read by fromBundle and fromSavedStateHandle, or the flag
        // silently falls back to false.
        result.putBoolean("isLogin", this.isLogin)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isLogin", this.isLogin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginSuccessFragmentArgs {
            bundle.setClassLoader(LoginSuccessFragmentArgs::class.java.classLoader)
            val __isLogin : Boolean
            // An absent key means the caller passed no argument, so the default false applies.
            if (bundle.containsKey("isLogin")) {
                __isLogin = bundle.getBoolean("isLogin")
            } else {
                __isLogin = false
            }
            return LoginSuccessFragmentArgs(__isLogin)
        }

        @JvmStatic
        @SuppressWarnings("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LoginSuccessFragmentArgs {
            val __isLogin : Boolean?
            if (savedStateHandle.contains("isLogin")) {
                __isLogin = savedStateHandle["isLogin"]
                // A key that is present but holds null is rejected, while an absent key defaults
                // to false.
                if (__isLogin == null) {
                    throw IllegalArgumentException("Argument \"isLogin\" of type boolean does not support null values")
                }
            } else {
                __isLogin = false
            }
            return LoginSuccessFragmentArgs(__isLogin)
        }
    }
}
