/*
 * Runs a login screen that collects an employee, a password and a reader, checks them with the
 * view model and then moves to the success screen. Its behaviour depends on the "prefAuth" flag,
 * read from encrypted shared preferences with a default of true. When the flag is true, the
 * employee name is typed in, a password is needed and the view model's login() is called. When it
 * is false, the employee and reader are picked on separate list screens that send their picks back
 * as fragment results, and findEmployees() is called instead. The Next click and the employeeList
 * observer are linked through the isPrefAuthFalse field.
 */
package com.app.admission.ui.auth.rcx_login.view

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.app.admission.di.firebase.enums.UserProperty
import com.app.admission.di.firebase.manager.AnalyticsManager
import com.app.admission.ui.auth.rcx_login.enums.RcxLoginValidation
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.EmployeeNew
import com.app.admission.ui.auth.rcx_login.viewmodel.RcxLoginViewModel
import com.app.admission.utils.onAction
import com.app.admission.utils.setPasswordVisibleListener
import com.app.admission.utils.showError
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentRcxLoginBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RcxLoginFragment :
    Hilt_RcxLoginFragment<FragmentRcxLoginBinding>(FragmentRcxLoginBinding::inflate) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    val rcxLoginViewModel: RcxLoginViewModel by viewModels()
    /**
     * Set only when Next passes validation in list mode. The employeeList observer navigates only
     * when this is true and prefAuth is false, so the list loaded by getEmployees() at start does
     * not on its own leave the screen.
     */
    var isPrefAuthFalse: Boolean = false
    override fun getViewModel(): RcxLoginViewModel = rcxLoginViewModel

    override fun initializeViews() {

        // Load Employees and Reader Data
        rcxLoginViewModel.getEmployees()
        rcxLoginViewModel.getReaders()

        // With password auth the employee name is typed in; otherwise it is picked from a list
        if (encryptedSharedPreferencesManager.readBooleanValue("prefAuth", true)) {
            // In typed mode the field works as an editable input. The click listener added in
            // setListeners also checks prefAuth, so a click does nothing here.
            mBinding.tvEmployee.isClickable = false
            mBinding.tvEmployee.setOnClickListener(null)
            mBinding.tvEmployee.isFocusable = true
            mBinding.tvEmployee.isCursorVisible = true
            mBinding.llPassword.root.visibility = View.VISIBLE
        } else {
            // In list mode the field cannot take focus or show a cursor, so it acts as a selector,
            // and an arrow drawable is placed at its end.
            mBinding.tvEmployee.isClickable = true
            mBinding.tvEmployee.isFocusable = false
            mBinding.tvEmployee.isCursorVisible = false
            mBinding.llPassword.root.visibility = View.GONE
            mBinding.tvEmployee.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_settings_arrow, 0
            )
        }
    }

    override fun setListeners() {

        // On Next Button Click Listener
        mBinding.btnNext.setOnClickListener {

            // Clear Previous Error
            mBinding.tvError.showError(null, false)

            // In list mode this text is the display name written by the selectedEmployee observer,
            // not an id.
            val selectedEmployee = mBinding.tvEmployee.text.toString()
            val password = mBinding.llPassword.etPassword.text.toString()
            val selectedReader = mBinding.tvReader.text.toString()
            // The preference is read again in the branches below instead of reusing this value.
            val isPrefAuthFlag = encryptedSharedPreferencesManager.readBooleanValue(
                "prefAuth",
                true
            )

            // Validate the entered employee, password and reader
            when (rcxLoginViewModel.isValid(
                selectedEmployee,
                password,
                selectedReader,
                isPrefAuthFlag
            )) {
                RcxLoginValidation.VALID -> {
                    // In typed mode the typed name and password go to login(). In list mode no
                    // password is sent, and the flag tells the employeeList observer to navigate
                    // once findEmployees() posts a list.
                    if (encryptedSharedPreferencesManager.readBooleanValue(
                            "prefAuth",
                            true
                        )
                    ) {
                        rcxLoginViewModel.login(selectedEmployee, password)
                    } else {
                        isPrefAuthFalse = true
                        rcxLoginViewModel.findEmployees()
                    }
                }

                RcxLoginValidation.EMPLOYEE_NAME_NOT_SELECTED -> {
                    mBinding.tvError.showError(getString(R.string.select_employee))
                }

                RcxLoginValidation.READER_NOT_SELECTED -> {
                    mBinding.tvError.showError(getString(R.string.select_reader))
                }

                // The empty-password error is shown only in typed mode. In list mode this result
                // is silently ignored.
                RcxLoginValidation.PASSWORD_EMPTY -> {
                    if (encryptedSharedPreferencesManager.readBooleanValue(
                            "prefAuth",
                            true
                        )
                    ) {
                        mBinding.tvError.showError(getString(R.string.empty_password))
                        mBinding.llPassword.etPassword.requestFocus()
                    }
                }



                else -> {}
            }
        }

        // OnEmployee click Listener
        mBinding.tvEmployee.setOnClickListener {
            // Opens the employee picker only in list mode, and only once employeeList holds a
            // non-empty value. A null or empty list makes the click do nothing.
            if (encryptedSharedPreferencesManager.readBooleanValue("prefAuth", true).not()) {
                rcxLoginViewModel.employeeList.value?.let { list ->
                    if (list.isNotEmpty()) {
                        navigateScreen(
                            RcxLoginFragmentDirections.actionRcxLoginFragmentToRcxSelectEmployee(
                                list.toTypedArray()
                            )
                        )
                    }
                }
            }
        }

        // The reader picker opens in both modes, following the same rule for a null or empty list.
        mBinding.tvReader.setOnClickListener {
            rcxLoginViewModel.readerList.value?.let { list ->
                if (list.isNotEmpty()) {
                    navigateScreen(
                        RcxLoginFragmentDirections.actionRcxLoginFragmentToRcxSelectReader(
                            list.toTypedArray()
                        )
                    )
                }
            }
        }

        // Listen For Selection of Employee/Reader
        setFragmentResultListener("rcx_employee") { _, bundle ->
            val resultData = bundle.getString("selected_employee", "")
            // If the "selected_employee" key is missing from the result, an empty string is passed
            // on.
            rcxLoginViewModel.setSelectedEmployee(selectedEmployeeId = resultData)
        }
        setFragmentResultListener("rcx_reader") { _, bundle ->
            val resultData = bundle.getString("selected_reader", "")
            rcxLoginViewModel.setSelectedReader(selectedReaderId = resultData)
        }

        // OnEnter key Password Listener
        mBinding.llPassword.etPassword.onAction { mBinding.btnNext.callOnClick() }

        // Lets the button toggle whether the password text is shown.
        mBinding.llPassword.btnShowHidePassword.setPasswordVisibleListener(mBinding.llPassword.etPassword)
    }

    override fun observeLiveData() {
        super.observeLiveData()

        rcxLoginViewModel.employeeList.observe(viewLifecycleOwner) {
            // For example, in list mode a valid Next click sets isPrefAuthFalse, and the next list
            // emitted after findEmployees() navigates to the success screen.
            if(encryptedSharedPreferencesManager.readBooleanValue("prefAuth", true).not() && isPrefAuthFalse){
                navigateScreen(RcxLoginFragmentDirections.actionRcxLoginFragmentToLoginSuccessFragment())
            }
        }

        // The returned user name fills the employee field and the analytics property only in typed
        // mode. A null name becomes an empty string.
        rcxLoginViewModel.userName.observe(viewLifecycleOwner) { userName ->
            if (encryptedSharedPreferencesManager.readBooleanValue(
                    "prefAuth",
                    true
                )
            ) {
                mBinding.tvEmployee.setText(userName ?: "")
                analyticsManager.setUserProperty(
                    UserProperty.EMPLOYEE_NAME,
                    userName ?: ""
                )
            }
        }

        // In list mode the picked employee's displayName, or an empty string, fills the field and
        // the analytics property.
        rcxLoginViewModel.selectedEmployee.observe(viewLifecycleOwner) { en: EmployeeNew ->
            if (encryptedSharedPreferencesManager.readBooleanValue(
                    "prefAuth",
                    true
                ).not()
            ) {
                mBinding.tvEmployee.setText(en.displayName ?: "")
                analyticsManager.setUserProperty(
                    UserProperty.EMPLOYEE_NAME,
                    en.displayName ?: ""
                )
            }
        }

        rcxLoginViewModel.readerList.observe(viewLifecycleOwner) {

        }

        // The picked reader's shortName is shown in either mode.
        rcxLoginViewModel.selectedReader.observe(viewLifecycleOwner) { rn ->
            mBinding.tvReader.setText(rn.shortName ?: "")
        }

        // Any emission of loginData navigates to the success screen, whatever its contents.
        rcxLoginViewModel.loginData.observe(viewLifecycleOwner) {


            navigateScreen(RcxLoginFragmentDirections.actionRcxLoginFragmentToLoginSuccessFragment())
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
