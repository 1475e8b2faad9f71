/*
 * Runs a profile login screen that shows or hides the RCX and ENVISO credential sections, then
 * validates and submits the login. initializeViews asks the view model to load configurations. The
 * configurations observer then sets up the sections. When RCX is on and the stored "prefAuth" flag
 * is false, it fetches employees so one can be picked from a list instead of entering a password.
 * The login button sends input to the full validation or to the ENVISO-only validation, and each
 * login emission navigates to the success screen. The isAuthOff flag is shared by the observer,
 * the employee-result listener and both validation paths, and it decides which errors appear.
 */
package com.app.admission.ui.auth.profile_login.view

import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.admission.base.fragment.BaseFragment
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.ui.auth.profile_login.enums.ProfileLoginValidation.EMPLOYEE_NAME_NOT_SELECTED
import com.app.admission.ui.auth.profile_login.enums.ProfileLoginValidation.ENVISO_PASSWORD_EMPTY
import com.app.admission.ui.auth.profile_login.enums.ProfileLoginValidation.RCX_PASSWORD_EMPTY
import com.app.admission.ui.auth.profile_login.enums.ProfileLoginValidation.VALID
import com.app.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel
import com.app.admission.utils.asInitials
import com.app.admission.utils.changeToolbarBackground
import com.app.admission.utils.onClickActivated
import com.app.admission.utils.setPasswordVisibleListener
import com.app.admission.utils.showError
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentProfileLoginBinding
import dagger.hilt.android.AndroidEntryPoint
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

@AndroidEntryPoint
class ProfileLoginFragment :
    Hilt_ProfileLoginFragment<FragmentProfileLoginBinding>(FragmentProfileLoginBinding::inflate) {

    /**
     * Scoped to this fragment by viewModels(), so the instance survives configuration changes and
     * is shared by every observer and listener below.
     */
    val profileLoginViewModel: ProfileLoginViewModel by viewModels()

    /**
     * True while the employee is chosen from a list rather than authenticated by RCX password. It
     * is passed to isValid and login, and it decides which validation errors are shown.
     */
    var isAuthOff = false

    override fun setToolbar() {
        super.setToolbar()
        changeToolbarBackground()
    }

    override fun getViewModel(): BaseViewModel = profileLoginViewModel

    override fun createMenu() {
        super.createMenu()
        // Bound to viewLifecycleOwner at STARTED, so the menu is added while the view is started
        // and removed when it falls below that state.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_profile_login, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_select_profile) {
                    // Return to the previous destination if there is one, otherwise open profile selection
                    if (findNavController().previousBackStackEntry?.destination != null)
                        goBack()
                    else navigateScreen(
                        ProfileLoginFragmentDirections.actionProfileLoginFragmentToSelectProfileFragment()
                    )
                }

                // Returns false even for the handled item, so the selection is not reported as
                // consumed.
                return false
            }

        }, viewLifecycleOwner, Lifecycle.State.STARTED)
    }

    override fun initializeViews() {
        mBinding.tvVersionName.text = getAppVersionInfo()
        // Results arrive through the configurations observer, which configures the credential
        // sections.
        profileLoginViewModel.loadConfigurations()
    }

    override fun observeLiveData() {
        super.observeLiveData()

        profileLoginViewModel.selectedEmployee.observe(viewLifecycleOwner) {
            // A null selection clears the field rather than leaving the previous name.
            mBinding.tvEmployee.setText(it?.displayName ?: "")
        }

        profileLoginViewModel.configurations.observe(viewLifecycleOwner) {
            // The triple is read as: first turns RCX on, second turns ENVISO on, third is the
            // profile name shown with its initials.
            mBinding.tvProfileInitials.text = it.third.asInitials()
            mBinding.tvProfileName.text = it.third

            // RCX configurations
            if (it.first) {

                // If Auth is set as OFF in developer settings
                if (!encryptedSharedPreferencesManager.readBooleanValue("prefAuth", true)) {
                    // The "prefAuth" read defaults to true, so a missing key keeps password
                    // authentication on and takes the else branch.
                    mBinding.ivRcx.visibility = View.VISIBLE
                    mBinding.tvRcx.visibility = View.VISIBLE
                    mBinding.tvEmployee.visibility = View.VISIBLE
                    mBinding.tvEmployee.isClickable = true
                    // Clickable but not focusable and without a cursor, the field acts as a
                    // picker: taps reach the listener set in setListeners instead of opening the
                    // keyboard.
                    mBinding.tvEmployee.isFocusable = false
                    mBinding.tvEmployee.isCursorVisible = false
                    // A non-empty list is reset to null through the mutable backing field before
                    // getEmployees runs, so a stale list is not offered while the new one loads.
                    profileLoginViewModel.employeeList.value?.apply {
                        if (isNotEmpty())
                            profileLoginViewModel._employeeList.value = null
                    }
                    profileLoginViewModel.getEmployees()
                    isAuthOff = true
                    mBinding.tvEmployee.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_settings_arrow,
                        0
                    )
                    // No RCX password is asked for in this mode; the chosen employee stands in for
                    // it.
                    mBinding.llPasswordRcx.root.visibility = View.GONE
                } else {
                    mBinding.ivRcx.visibility = View.VISIBLE
                    mBinding.tvRcx.visibility = View.VISIBLE
                    mBinding.llPasswordRcx.root.visibility = View.VISIBLE
                    isAuthOff = false
                    // Without a stored RCX user name, the employee field is shown for manual entry
                    if (profileLoginViewModel.getRCXUserName().isEmpty()) {
                        mBinding.tvEmployee.visibility = View.VISIBLE
                        mBinding.tvEmployee.isClickable = false
                        // Removes the picker click listener, so the field works only as typed
                        // input.
                        mBinding.tvEmployee.setOnClickListener(null)
                        mBinding.tvEmployee.isFocusable = true
                        mBinding.tvEmployee.isCursorVisible = true

                    } else mBinding.tvEmployee.visibility = View.GONE
                }
            } else {
                // Only the RCX views are hidden; the employee field keeps whatever visibility it
                // had before.
                mBinding.ivRcx.visibility = View.GONE
                mBinding.tvRcx.visibility = View.GONE
                mBinding.llPasswordRcx.root.visibility = View.GONE
            }

            // ENVISO Configurations
            if (it.second) {
                // ENVISO visibility is set independently of RCX, so both, either or neither
                // section may show.
                mBinding.ivEnviso.visibility = View.VISIBLE
                mBinding.tvEnviso.visibility = View.VISIBLE
                mBinding.llPasswordEnviso.root.visibility = View.VISIBLE
            } else {
                mBinding.ivEnviso.visibility = View.GONE
                mBinding.tvEnviso.visibility = View.GONE
                mBinding.llPasswordEnviso.root.visibility = View.GONE
            }
        }

        profileLoginViewModel.login.observe(viewLifecycleOwner) {
            // Every emission navigates, passing true to the success screen.
            navigateScreen(
                ProfileLoginFragmentDirections.actionProfileLoginFragmentToLoginSuccessFragment(
                    true
                )
            )
        }
    }


    override fun setListeners() {
        mBinding.btnLogin.setOnClickListener {
            // Read on each tap, so settings saved in the sheet on this screen apply.
            val developerSettings = profileLoginViewModel.getDeveloperSettings()
            // Settings are fetched again here rather than cached. For example, first = true with
            // "prefAuth" false takes the ENVISO-only path, while first = false always uses full
            // validation whatever the flag.
            if (developerSettings.first && !encryptedSharedPreferencesManager.readBooleanValue(
                    "prefAuth",
                    true
                )
            ) {
                validateLoginWithoutRCX()
            } else
                validateLogin()
        }

        // Another screen can post this result to wipe both password fields, for example before
        // returning here.
        setFragmentResultListener("clear_password") { _, _ ->
            mBinding.llPasswordRcx.etPassword.text?.clear()
            mBinding.llPasswordEnviso.etPassword.text?.clear()
        }

        setFragmentResultListener("rcx_employee") { _, bundle ->
            val selectedEmployeeId = bundle.getString("selected_employee", "")
            profileLoginViewModel.setSelectedEmployee(selectedEmployeeId)
            // A chosen employee puts validation into list mode even if the observer had not set
            // it.
            isAuthOff = true
        }

        mBinding.llPasswordRcx.btnShowHidePassword.setPasswordVisibleListener(mBinding.llPasswordRcx.etPassword)
        mBinding.llPasswordEnviso.btnShowHidePassword.setPasswordVisibleListener(mBinding.llPasswordEnviso.etPassword)

        mBinding.cvProfile.onClickActivated(lifecycleScope) {
            openDeveloperSettings()
        }

        mBinding.tvEmployee.setOnClickListener {
            // Navigates only when a non-empty list is loaded. Null entries are dropped before the
            // array is built, so the picker gets only real employees.
            profileLoginViewModel.employeeList.value?.apply {
                if (isNotEmpty()) {
                    val action = ProfileLoginFragmentDirections
                        .actionProfileLoginFragmentToRcxSelectEmployee2(filterNotNull().toTypedArray())
                    navigateScreen(action)
                }
            }
        }
    }

    fun openDeveloperSettings() {
        val configurations = profileLoginViewModel.configurations.value
        // Null configurations count as ENVISO disabled, so the sheet opens with it off.
        val isEnvisoEnabled = configurations?.second == true
        val developerSettings = profileLoginViewModel.getDeveloperSettings()
        DeveloperSettingsBottomSheet.newInstance(
            requireContext(),
            isEnvisoEnabled,
            encryptedSharedPreferencesManager,
            developerSettings
        ) {
            // Runs with the settings chosen in the sheet. The login button reads them again on its
            // next tap.
            profileLoginViewModel.saveDeveloperSettings(it)
        }.show()
    }

    fun validateLogin() {
        // Clears any earlier error so that only the current result is shown.
        mBinding.tvError.showError(null, false)

        val password = mBinding.llPasswordRcx.etPassword.text.toString()
        val nwPassword = mBinding.llPasswordEnviso.etPassword.text.toString()
        // Holds either typed text or the display name of the selected employee, whichever mode set
        // up the field.
        val employeeName = mBinding.tvEmployee.text.toString()

        val isValid = profileLoginViewModel.isValid(employeeName, password, nwPassword, isAuthOff)

        when(isValid) {
            VALID -> profileLoginViewModel.login(employeeName, password, nwPassword, isAuthOff)

            RCX_PASSWORD_EMPTY -> {
                // An empty RCX password is reported only when password authentication is on; in
                // list mode it is silently ignored.
                if(!isAuthOff) {
                    mBinding.tvError.showError(getString(R.string.empty_password))
                    mBinding.llPasswordRcx.etPassword.requestFocus()
                }
            }

            ENVISO_PASSWORD_EMPTY -> {
                mBinding.tvError.showError(getString(R.string.empty_password))
                mBinding.llPasswordEnviso.etPassword.requestFocus()
            }

            EMPLOYEE_NAME_NOT_SELECTED -> {
                // The missing-employee error shows only in list mode. With authentication on, this
                // result produces no message and no login.
                if(isAuthOff) {
                    mBinding.tvError.showError(getString(R.string.select_employee))
                    mBinding.tvError.requestFocus()
                }
            }

            else -> {}
        }
    }

    fun validateLoginWithoutRCX() {
        mBinding.tvError.showError(null, false)

        val nwPassword = mBinding.llPasswordEnviso.etPassword.text.toString()

        val isValid = profileLoginViewModel.isEnvisoValid(nwPassword)

        when(isValid) {
            // Empty employee and RCX password values are sent, so only the ENVISO password takes
            // part in this login.
            VALID -> profileLoginViewModel.login("", "", nwPassword, isAuthOff)

            ENVISO_PASSWORD_EMPTY -> {
                mBinding.tvError.showError(getString(R.string.empty_password))
                mBinding.llPasswordEnviso.etPassword.requestFocus()
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
