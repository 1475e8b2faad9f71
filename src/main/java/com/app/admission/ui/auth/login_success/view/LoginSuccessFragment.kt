/*
 * Shows a short success screen. Once the fragment is started, it waits one second, shows a
 * login-success toast, and then branches on the isLogin navigation argument: it either calls login
 * on the hosting AuthActivity or navigates to platform selection. The status and navigation bars
 * are recolored, the toolbar is hidden, and back presses do nothing.
 */
package com.app.admission.ui.auth.login_success.view

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.app.admission.ui.auth.activity.view.AuthActivity
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.changeStatusBarColor
import com.app.admission.utils.setOnBackPressedListener
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentLoginSuccessBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint
class LoginSuccessFragment :
    Hilt_LoginSuccessFragment<FragmentLoginSuccessBinding>(FragmentLoginSuccessBinding::inflate) {

    val args: LoginSuccessFragmentArgs by navArgs()

    override fun setToolbar() {
        changeStatusBarColor(R.color.bg_default, true)
        changeNavBarColor()
        toolbar?.hide()
    }

    override fun initializeViews() {
        // The block runs only while the lifecycle is at least started, so the one-second delay
        // pauses if the screen stops first.
        lifecycleScope.launchWhenStarted {
            delay(1000L)
            showToastMessage(getString(R.string.login_success))
            // The cast throws ClassCastException if this fragment is hosted by any activity other
            // than AuthActivity.
            if (args.isLogin)
                (requireActivity() as AuthActivity).login()
            else
                navigateScreen(
                    LoginSuccessFragmentDirections
                        .actionLoginSuccessFragmentToSelectPlatformFragment()
                )
        }
    }

    override fun setListeners() {
        setOnBackPressedListener {
            // ignore
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
