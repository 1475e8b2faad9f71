/*
 * Lets the user supply configuration keys, either by typing them or by scanning a QR code, and
 * then moves on to the login screen. A scan result comes back as a fragment result and is passed
 * to the view model for validation. The view model's observed configuration then either fills the
 * form or shows an error toast. The Next button checks the typed keys and either navigates or
 * reports which key is missing.
 */
package com.app.admission.ui.auth.enviso_configure.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.ui.auth.enviso_configure.enums.EnvisoConfigurationValidation
import com.app.admission.ui.auth.enviso_configure.model.datamodel.EnvisoConfigurationKeys
import com.app.admission.ui.auth.enviso_configure.viewmodel.EnvisoConfigureViewModel
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentEnvisoConfigBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnvisoConfigurationFragment :
    Hilt_EnvisoConfigurationFragment<FragmentEnvisoConfigBinding>(
        FragmentEnvisoConfigBinding::inflate
    ) {

    /**
     * Scoped to this fragment, so the scan listener, the Next button and the observer all share
     * one instance, and it survives configuration changes.
     */
    val envisoConfigureViewModel by viewModels<EnvisoConfigureViewModel>()

    override fun initializeViews() {}

    override fun createMenu() {
        super.createMenu()
        // Registering with viewLifecycleOwner at STARTED shows the scan item only while the view
        // is started and removes it when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_rcx_configuration, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

                when (menuItem.itemId) {
                    R.id.actionScanQrCode -> {
                        val direction: NavDirections = EnvisoConfigurationFragmentDirections
                            .actionEnvisoConfigurationFragmentToEnvisoConfigScanFragment()
                        navigateScreen(direction)
                    }
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.STARTED)
    }

    override fun setListeners() {
        // Receives what the scan screen posts under this key. Missing entries fall back to the
        // given defaults before validation.
        setFragmentResultListener("enviso_configure_scan_key") { _, bundle ->

            val code = bundle.getString("enviso_configure_code", "")
            val envId = bundle.getInt("enviso_configure_environment", 0)

            envisoConfigureViewModel.validateCode(code, envId)
        }

        mBinding.btnNext.setOnClickListener {

            val apiKey = mBinding.txtAPIKey.text.toString()
            val tenantKey = mBinding.txtTenantKey.text.toString()

            // Only the API key and tenant key text reach the check; the API secret field is not
            // passed. Any other validation result does nothing.
            when (envisoConfigureViewModel.isValid(apiKey, tenantKey)) {

                EnvisoConfigurationValidation.VALID -> {
                    val direction : NavDirections = EnvisoConfigurationFragmentDirections
                        .actionEnvisoConfigurationFragmentToEnvisoLoginFragment()
                    navigateScreen(direction)
                }

                EnvisoConfigurationValidation.API_KEY_EMPTY -> {

                    val message = getString(R.string.api_key_required)
                    showToastMessage(message)
                }

                EnvisoConfigurationValidation.TENANT_KEY_EMPTY -> {

                    val message = getString(R.string.tenant_key_required)
                    showToastMessage(message)
                }

                else -> {}
            }
        }
    }

    override fun getViewModel(): BaseViewModel {
        return envisoConfigureViewModel
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // Each value produced after validateCode either fills the form or shows the invalid-QR
        // toast, so a failed scan leaves earlier field contents untouched.
        envisoConfigureViewModel.envisoConfigKeys.observe(viewLifecycleOwner) {

            if (it.isValidCode) {

                setConfiguration(it)
            } else {

                val message = getString(R.string.invalid_qr_code)
                showToastMessage(message)
            }
        }
    }

    fun setConfiguration(configurationKeys: EnvisoConfigurationKeys) {
        mBinding.txtAPIKey.setText(configurationKeys.apiKey)
        mBinding.txtAPISecret.setText(configurationKeys.apiSecret)
        mBinding.txtTenantKey.setText(configurationKeys.tenantKey)

        // environmentId is treated as a string resource id, so an id with no matching resource
        // makes getString throw Resources.NotFoundException.
        val envStr = getString(configurationKeys.environmentId)
        mBinding.tvEnvironment.setText(envStr)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
