/*
 * Runs an email-and-password sign-in screen. Tapping next validates the input and starts the login
 * only when the result is VALID; the keyboard action on the password field goes through the same
 * click path. When zoneData emits, the screen navigates onward. It passes that zone list along
 * with whatever tenantData holds at that moment.
 */
package com.app.admission.ui.auth.enviso_login.view

import android.util.Log
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.app.admission.ui.auth.enviso_login.enums.EnvisoLoginValidation
import com.app.admission.ui.auth.enviso_login.viewmodel.EnvisoLoginViewModel
import com.app.admission.utils.onAction
import com.app.admission.utils.setPasswordVisibleListener
import com.app.admission.utils.showError
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentEnvisoLoginBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnvisoLoginFragment : Hilt_EnvisoLoginFragment<FragmentEnvisoLoginBinding>(FragmentEnvisoLoginBinding::inflate) {

    val envisoLoginViewModel by viewModels<EnvisoLoginViewModel>()
    override fun getViewModel(): EnvisoLoginViewModel = envisoLoginViewModel

    override fun initializeViews() {
        // The email field's text is set only by the envisoLoginData observer further down, not by
        // this call's return value.
        envisoLoginViewModel.updateEmail()
    }

    override fun setListeners() {
        mBinding.btnNext.setOnClickListener {
            // Clear any previous error before validating again
            mBinding.tvError.showError(isErrorVisible = false)
            // Only the email is trimmed; the password is passed exactly as typed, so leading or
            // trailing spaces stay part of it.
            val email = mBinding.uNameEt.text.toString().trim()
            val password = mBinding.llPassword.etPassword.text.toString()
            val status = envisoLoginViewModel.isValid(email,password)
            // isValid yields one status per tap, so only one message shows at a time, and focus
            // moves to the field that needs correcting.
            when(status){
                EnvisoLoginValidation.EMAIL_EMPTY -> {
                    mBinding.tvError.showError(getString(R.string.empty_email))
                    mBinding.uNameEt.requestFocus()
                }
                EnvisoLoginValidation.EMAIL_INVALID -> {
                    mBinding.tvError.showError(getString(R.string.invalid_email))
                    mBinding.uNameEt.requestFocus()
                }
                EnvisoLoginValidation.PASSWORD_EMPTY -> {
                    mBinding.tvError.showError(getString(R.string.empty_password))
                    mBinding.llPassword.etPassword.requestFocus()
                }
                EnvisoLoginValidation.VALID ->{
                    envisoLoginViewModel.callDoEnvisoLogin(email,password)
                }
            }

        }
        mBinding.llPassword.etPassword.onAction {
            // Reusing the click keeps keyboard submit and button tap on identical validation and
            // error handling.
            mBinding.btnNext.callOnClick()
        }
        mBinding.llPassword.btnShowHidePassword.setPasswordVisibleListener(mBinding.llPassword.etPassword)

    }

    override fun observeLiveData() {
        super.observeLiveData()
        envisoLoginViewModel.zoneData.observe(viewLifecycleOwner){
            Log.e("TAG", "observeLiveData: ${it.size}", )
            // Navigation is deferred until the fragment is at least STARTED, so an emission while
            // stopped waits instead of navigating immediately.
            lifecycleScope.launchWhenStarted {
                navigateScreen(
                    R.id.action_envisoLoginFragment_to_envisoZoneReaderSelectionFragment,
                    bundleOf("ZONE_LIST" to it, "TENANT_LIST" to envisoLoginViewModel.tenantData.value)
                )
            }

        }
        envisoLoginViewModel.envisoLoginData.observe(viewLifecycleOwner){
            mBinding.uNameEt.setText(it)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
