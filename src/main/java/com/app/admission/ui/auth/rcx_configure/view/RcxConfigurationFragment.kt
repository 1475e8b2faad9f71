/*
 * Collects a shop id, configuration URL and password, validates them through the view model and,
 * when they pass, asks the view model for the configuration. Values can also arrive from a QR
 * scan: the menu item opens the scan screen, its result comes back under a fragment-result key and
 * goes to validateCode. The view model's deserialized configuration then fills the three fields
 * and is saved as a QR image. When the XML configuration arrives, it is written to a file and
 * handed to the card-reading manager, and the screen moves on to login only if the manager reports
 * the configuration valid.
 */
package com.app.admission.ui.auth.rcx_configure.view

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.app.admission.apptracing.AppTracingUtils
import com.app.admission.di.cardreading_lib.manager.CardReadingLibManager
import com.app.admission.ui.auth.rcx_configure.enums.RcxConfigurationValidation
import com.app.admission.ui.auth.rcx_configure.viewmodel.RcxConfigureViewModel
import com.app.admission.utils.onAction
import com.app.admission.utils.setPasswordVisibleListener
import com.app.admission.utils.showError
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentRcxConfigBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RcxConfigurationFragment : Hilt_RcxConfigurationFragment<FragmentRcxConfigBinding>(
    FragmentRcxConfigBinding::inflate
) {

    /**
     * Supplied by Hilt and used only from the XML observers below, which apply the configuration
     * and report load errors.
     */
    @Inject
    lateinit var cardReadingLibManager: CardReadingLibManager

    val rcxConfigureViewModel: RcxConfigureViewModel by viewModels()

    override fun getViewModel(): RcxConfigureViewModel = rcxConfigureViewModel

    override fun observeLiveData() {
        super.observeLiveData()

        rcxConfigureViewModel.apply {
            // Only a true value shows the success toast; false is ignored here.
            isConfigureSuccessful.observe(viewLifecycleOwner) {
                if (it) {
                    showToastMessage(getString(R.string.conn_succ))
                }
            }

            //Configuration API call XML response Data
            xmlConfigData.observe(viewLifecycleOwner) { data ->
                AppTracingUtils().writeAppConfigToFile(requireContext(), data)
                // The configuration is stored before the library is set up, and validity is
                // checked only after both calls; if it is invalid this observer neither navigates
                // nor shows anything.
                cardReadingLibManager.setCardConfigs(data)
                cardReadingLibManager.setCardReadingLib()

                if (cardReadingLibManager.isConfigValid()) {
                    navigateScreen(
                        RcxConfigurationFragmentDirections.actionRcxConfigurationFragmentToRcxLoginFragment()
                    )
                }
            }

            //Configuration API call XML response error
            xmlConfigError.observe(viewLifecycleOwner) { errorRes ->
                cardReadingLibManager.showErrorDialog(
                    getString(R.string.alert),
                    getString(errorRes)
                )
            }
            //Configuration API call receiving deserialized configuration data
            rcxConfiguration.observe(viewLifecycleOwner) {
                // Filling the fields does not start a request; the user still has to press Next,
                // which runs the validation below.
                mBinding.shopIdEt.setText(it.shopId)
                mBinding.configEt.setText(it.url)
                mBinding.llPassword.etPassword.setText(it.password)
                //Saving bitmap QR Code
                AppTracingUtils().saveQRImage(requireContext(), it.url, it.password, it.shopId)
            }
        }
    }

    override fun setListeners() {

        // The key and the bundle entry must match what the scan screen sets; a missing code
        // reaches validateCode as an empty string.
        setFragmentResultListener("rcx_configure_scan_key") { _, bundle ->

            val scanCode =
                bundle.getString("rcx_configure_code", "")
            rcxConfigureViewModel.validateCode(scanCode)

        }

        mBinding.btnNext.setOnClickListener {
            // Clears the previous error before the new check, so a stale message never stays next
            // to a fresh result.
            mBinding.tvError.showError(isErrorVisible = false)

            // Shop id and URL are trimmed but the password is not, so leading or trailing spaces
            // count as part of the password.
            val shopId = mBinding.shopIdEt.text.toString().trim()
            val configUrl = mBinding.configEt.text.toString().trim()
            val password = mBinding.llPassword.etPassword.text.toString()

            // Each click handles exactly one validation result, and each error branch focuses the
            // field it names.
            when (rcxConfigureViewModel.isValid(shopId, configUrl, password)) {
                RcxConfigurationValidation.SHOP_ID_EMPTY -> {
                    mBinding.tvError.showError(getString(R.string.shopid_missing))
                    mBinding.shopIdEt.requestFocus()
                }

                RcxConfigurationValidation.WSDL_URL_EMPTY -> {
                    mBinding.tvError.showError(getString(R.string.url_missing))
                    mBinding.configEt.requestFocus()
                }

                RcxConfigurationValidation.PASSWORD_EMPTY -> {
                    mBinding.tvError.showError(getString(R.string.empty_password))
                    mBinding.llPassword.etPassword.requestFocus()
                }

                // Both URL results clear the URL field and show the same invalid-URL message.
                RcxConfigurationValidation.WSDL_URL_VALID,
                RcxConfigurationValidation.WSDL_URL_HTTP -> {
                    mBinding.configEt.text?.clear()
                    mBinding.tvError.showError(getString(R.string.invalid_url))
                    mBinding.configEt.requestFocus()
                }

                RcxConfigurationValidation.VALID -> {
                    // The DEBUG boolean resource decides which application name is sent with the
                    // request.
                    val appName = if (resources.getBoolean(R.bool.DEBUG)) {
                        getString(R.string.app_config_name_debug)
                    } else {
                        getString(R.string.app_config_name)
                    }
                    rcxConfigureViewModel.callGetWsdlVersion(shopId, configUrl, password, appName)
                }

                else -> {

                }
            }
        }

        // The keyboard action on the password field acts like pressing Next, running the same
        // validation.
        mBinding.llPassword.etPassword.onAction {
            mBinding.btnNext.callOnClick()
        }

        mBinding.llPassword.btnShowHidePassword.setPasswordVisibleListener(mBinding.llPassword.etPassword)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createMenu() {
        super.createMenu()
        // The provider is bound to viewLifecycleOwner at STARTED, so it is removed when the view
        // is destroyed and not added twice.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_rcx_configuration, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection

                if (menuItem.itemId == R.id.actionScanQrCode) {
                    navigateScreen(
                        RcxConfigurationFragmentDirections.actionRcxConfigurationFragmentToRcxScanFragmnet()
                    )
                }
                // Returns false even after handling the scan item.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.STARTED)
    }
}
