/*
 * Backs an employee-and-reader login screen: it fetches employee and reader lists through the
 * repository, publishes them as LiveData, tracks the current selections, authenticates credentials
 * and stores the outcome in the profile and in encrypted preferences. Each network call wraps a
 * lazily built service context, logs to the tracing manager before the request and again on error
 * or success, and maps NetworkState emissions onto the base class's loading and error LiveData.
 * When prefill is enabled, a finished list load reselects the employee or reader id saved in the
 * profile. Successful login or findEmployees passes the selections to updateDb, which saves the
 * profile first and only then runs a callback that writes preference values. Selections only take
 * effect once the matching list has been published, because the setters look ids up in it.
 */
package com.app.admission.ui.auth.rcx_login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.CriteriaRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.Includes
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.Paging
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.app.admission.ui.auth.rcx_login.enums.RcxLoginResponseValidation
import com.app.admission.ui.auth.rcx_login.enums.RcxLoginValidation
import com.app.admission.ui.auth.rcx_login.model.datamodel.request.CredentialsNew
import com.app.admission.ui.auth.rcx_login.model.datamodel.request.EmployeeLoginRequest
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.EmployeeLoginResponse
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.EmployeeNew
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.ReaderNew
import com.app.admission.ui.auth.rcx_login.model.repository.RcxLoginRepository
import com.app.admission.ui.scan.settings.enums.Language
import com.app.admission.utils.SingleLiveEvent
import com.renvanor.smd.R
import com.renvanor.smd.webservicecalls.RequestType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class RcxLoginViewModel @Inject constructor(private val rcxLoginRepository: RcxLoginRepository,
                                            private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
                                            private val profileManager: ProfileManager,
                                            private val appTracingManager: AppTracingManager) : BaseViewModel() {

    /**
     * Backing holders for the read-only views below; the employee list also acts as the cache that
     * decides whether getEmployees fetches again.
     */
    var _employeeList = MutableLiveData<List<EmployeeNew>>()
    var _selectedEmployee = MutableLiveData<EmployeeNew>()
    var _userName = MutableLiveData<String>()
    private val _readerList = MutableLiveData<List<ReaderNew>>()
    private val _selectedReader = MutableLiveData<ReaderNew>()
    /**
     * Set only inside login's updateDb callback, so observers see it after the profile has been
     * saved.
     */
    private val _loginData = SingleLiveEvent<EmployeeLoginResponse>()

    /**
     * Prefills the user name from the stored profile only when isPrefillEnabled holds at
     * construction time.
     */
    init {
        if (isPrefillEnabled()) {
            _userName.value = profileManager.profileEntity.rcxUserName
        }
    }

    /**
     * Built on the first network call and then reused for the ViewModel's lifetime, so preference
     * changes made afterwards are not picked up; the language falls back to
     * Language.getDefaultLanguage() when no code is stored.
     */
    private val serviceContextRequest by lazy {
        ServiceContextRequest(
            shopId = encryptedSharedPreferencesManager.readStringValue("rcx_web_shop_id"),
            language = encryptedSharedPreferencesManager.readStringValue("setting_language_code", Language.getDefaultLanguage()),
            password = encryptedSharedPreferencesManager.readStringValue("rcx_web_service_password")
        )
    }

    val employeeList: LiveData<List<EmployeeNew>>
        get() = _employeeList

    val selectedEmployee: LiveData<EmployeeNew>
        get() = _selectedEmployee

    val userName: LiveData<String>
        get() = _userName

    val readerList: LiveData<List<ReaderNew>>
        get() = _readerList

    val selectedReader: LiveData<ReaderNew>
        get() = _selectedReader

    val loginData: LiveData<EmployeeLoginResponse>
        get() = _loginData

    /**
     * Fetches only when the list is null or empty, so a list already loaded is reused; a server
     * result with no employees leaves the list empty and lets the next call fetch again.
     */
    fun getEmployees() {
        if (_employeeList.value.isNullOrEmpty()) {
            viewModelScope.launch {
                val findEmpReq = GetWsdlVersionRequest(
                    context = serviceContextRequest,
                    criteria = CriteriaRequest().apply {
                        holiday = false
                        isBlocked = 0
                        listForReader = false
                        includeDetail = Includes().apply {
                            IncludeImage = false
                        }
                        // Page 0 with a size of 999999 asks for all employees in one page; no
                        // further pages are requested.
                        paging = Paging(
                            pageIndex = 0, pageSize = 999999
                        )
                    })
                // The tracing code is 0 before the request, 2 on error and 1 on success, the same
                // pattern every call in this class follows.
                appTracingManager.addLog(0, RequestType.FIND_EMP.stringValue)
                return@launch rcxLoginRepository.findEmployees(loginRequest = findEmpReq).collectLatest { response ->
                    when (response) {
                        is NetworkState.Loading -> {
                            _loading.value = response.loading
                        }
                        is NetworkState.Error -> {
                            appTracingManager.addLog(2, RequestType.FIND_EMP.stringValue)
                            // An unauthorized response is reported as an incorrect configuration;
                            // any other code shows the error code's own message.
                            if (response.code == ApiErrorCode.UNAUTHORIZED) {
                                _toastErrorMessage.value = R.string.incorrect_config
                            } else {
                                _toastErrorMessage.value = response.code.errorMessage
                            }
                        }
                        is NetworkState.Success -> {
                            appTracingManager.addLog(1, RequestType.FIND_EMP.stringValue)
                            // A null body or a null employee list both become an empty list, so
                            // the mapping below never sees null.
                            val data = response.data?.employees ?: emptyList()
                            val employeeNewList = data.map { user ->
                                var fNme = user.name?.firstName ?: ""
                                val lNme = user.name?.lastName ?: ""
                                // Builds the display name: "Ann" and "Lee" give "Ann Lee", "" and
                                // "Lee" give "Lee", "Ann" and "" keep "Ann", and two empty parts
                                // give "".
                                if (fNme.isEmpty().not() && lNme.isEmpty().not()) {
                                    fNme = "$fNme $lNme"
                                } else if (fNme.isEmpty()) {
                                    fNme = lNme
                                }
                                // apply changes the response objects in place and returns them, so
                                // the published list holds those same instances with displayName
                                // set.
                                user.apply {
                                    displayName = fNme
                                }
                            }.sortedBy {
                                it.displayName
                            }
                            _employeeList.value = employeeNewList
                            if (employeeNewList.isNotEmpty()) {
                                // Reselects the employee saved in the profile and passes false so
                                // the preference values are not written again.
                                if (isPrefillEnabled()) {
                                    setSelectedEmployee(profileManager.profileEntity.rcxUserId, false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike getEmployees, this always fetches, limits the criteria to the profile's stored
     * rcxUserId, and on success saves the current selection to the profile before the list is
     * published.
     */
    fun findEmployees() {
        viewModelScope.launch {
            val findEmpReq = GetWsdlVersionRequest(
                context = serviceContextRequest,
                criteria = CriteriaRequest().apply {
                    id = profileManager.profileEntity.rcxUserId
                    holiday = false
                    isBlocked = 0
                    listForReader = false
                    includeDetail = Includes().apply {
                        IncludeImage = false
                    }
                    paging = Paging(
                        pageIndex = 0, pageSize = 999999
                    )
                })
            appTracingManager.addLog(0, RequestType.FIND_EMP.stringValue)
            return@launch rcxLoginRepository.findEmployees(loginRequest = findEmpReq).collectLatest { response ->
                when (response) {
                    is NetworkState.Loading -> {
                        _loading.value = response.loading
                    }
                    is NetworkState.Error -> {
                        appTracingManager.addLog(2, RequestType.FIND_EMP.stringValue)
                        if (response.code == ApiErrorCode.UNAUTHORIZED) {
                            _toastErrorMessage.value = R.string.incorrect_config
                        } else {
                            _toastErrorMessage.value = response.code.errorMessage
                        }
                    }
                    is NetworkState.Success -> {
                        appTracingManager.addLog(1, RequestType.FIND_EMP.stringValue)
                        val data = response.data?.employees ?: emptyList()
                        val employeeNewList = data.map { user ->
                            var fNme = user.name?.firstName ?: ""
                            val lNme = user.name?.lastName ?: ""
                            if (fNme.isEmpty().not() && lNme.isEmpty().not()) {
                                fNme = "$fNme $lNme"
                            } else if (fNme.isEmpty()) {
                                fNme = lNme
                            }
                            user.apply {
                                displayName = fNme
                            }
                        }.sortedBy {
                            it.displayName
                        }
                        // These values come from the current selection, not from the response;
                        // each becomes an empty string when nothing is selected.
                        val employeeId = selectedEmployee.value?.id ?: ""
                        val readerId = selectedReader.value?.id ?: ""
                        val displayName = selectedEmployee.value?.displayName ?: ""
                        // updateDb runs in its own coroutine, so this block does not wait for the
                        // profile save; the callback reads selectedEmployee when it runs, not now.
                        updateDb(employeeId, readerId, displayName) {
                            encryptedSharedPreferencesManager.writeStringValue("personId", selectedEmployee.value?.id)
                            encryptedSharedPreferencesManager.writeLongValue("logged_in_profile_id", profileManager.profileEntity._id)
                        }
                        // Published first: setSelectedEmployee looks the stored employee up in
                        // this list.
                        _employeeList.value = employeeNewList
                        if (employeeNewList.isNotEmpty()) {
                            if (isPrefillEnabled()) {
                                setSelectedEmployee(profileManager.profileEntity.rcxUserId, false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The same caching rule as getEmployees applies; this request carries only the service context
     * and no criteria.
     */
    fun getReaders() {
        if (_readerList.value.isNullOrEmpty()) {
            viewModelScope.launch {
                val getReadersWsdlVersionRequest = GetWsdlVersionRequest(context = serviceContextRequest)
                appTracingManager.addLog(0, RequestType.GET_READERS.stringValue)
                return@launch rcxLoginRepository.getReaders(loginRequest = getReadersWsdlVersionRequest).collectLatest {
                    when (it) {
                        is NetworkState.Loading -> {
                            _loading.value = it.loading
                        }
                        is NetworkState.Error -> {
                            appTracingManager.addLog(2, RequestType.GET_READERS.stringValue)
                            if (it.code == ApiErrorCode.UNAUTHORIZED) {
                                _toastErrorMessage.value = R.string.incorrect_config
                            } else {
                                _toastErrorMessage.value = it.code.errorMessage
                            }
                        }
                        is NetworkState.Success -> {
                            appTracingManager.addLog(1, RequestType.GET_READERS.stringValue)
                            val data = it.data?.readers ?: emptyList()
                            // Readers with no short name sort as an empty string, which places
                            // them first.
                            val readerNewList = data.sortedBy { it.shortName ?: "" }
                            _readerList.value = readerNewList
                            if (readerNewList.isNotEmpty()) {
                                if (isPrefillEnabled()) {
                                    // Reselects the reader saved in the profile without rewriting
                                    // the reader preference values.
                                    setSelectedReader(profileManager.profileEntity.rcxReaderId, false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * All three conditions must hold: a configured profile whose configuration has changed returns
     * false, so nothing is prefilled or reselected.
     */
    fun isPrefillEnabled(): Boolean {
        return profileManager.isEditProfile
                && profileManager.profileEntity.isRcxConfigured
                && profileManager.profileEntity.isRcxConfigurationChanged.not()
    }

    /**
     * Sends the typed credentials with the shared service context; on success the profile is saved
     * and loginData is emitted, while failures only set message LiveData.
     */
    fun login(username: String, password: String) {
        viewModelScope.launch {
            val loginReq = EmployeeLoginRequest(
                context = serviceContextRequest,
                credentials = CredentialsNew().apply {
                    this.username = username
                    this.password = password
                })
            appTracingManager.addLog(0, RequestType.AUTH_EMP.stringValue)
            return@launch rcxLoginRepository.loginEmployee(loginRequest = loginReq).collectLatest {
                when (it) {
                    is NetworkState.Loading -> {
                        _loading.value = it.loading
                    }
                    is NetworkState.Error -> {
                        appTracingManager.addLog(2, RequestType.AUTH_EMP.stringValue)
                        // Unlike the list calls, an unauthorized login goes to _errorMessage
                        // rather than the toast LiveData.
                        if (it.code == ApiErrorCode.UNAUTHORIZED) {
                            _errorMessage.value = R.string.incorrect_config
                        } else {
                            _toastErrorMessage.value = it.code.errorMessage
                        }
                    }
                    is NetworkState.Success -> {
                        appTracingManager.addLog(1, RequestType.AUTH_EMP.stringValue)
                        val data = it.data
                        when (validateResponse(data)) {
                            RcxLoginResponseValidation.VALID -> {
                                val employeeId = selectedEmployee.value?.id ?: ""
                                val readerId = selectedReader.value?.id ?: ""
                                // The four-argument overload stores the username and password in
                                // the profile; the callback writes personId only when the result
                                // carries one, then emits loginData.
                                updateDb(username, password, employeeId, readerId) {
                                    data?.authenticateEmployeeResult?.personId?.let {
                                        encryptedSharedPreferencesManager.writeStringValue("personId", it)
                                    }
                                    encryptedSharedPreferencesManager.writeLongValue("logged_in_profile_id", profileManager.profileEntity._id)
                                    _loginData.value = data
                                }
                            }
                            RcxLoginResponseValidation.INVALID_CREDENTIALS -> {
                                _toastErrorMessage.value = R.string.invalid_password
                            }
                            RcxLoginResponseValidation.ERROR -> {
                                _toastErrorMessage.value = R.string.api_error_message
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the response to three outcomes: a null response or result gives ERROR, success == true
     * gives VALID, and false or null success gives INVALID_CREDENTIALS.
     */
    fun validateResponse(data: EmployeeLoginResponse?): RcxLoginResponseValidation {
        if (data?.authenticateEmployeeResult == null) {
            return RcxLoginResponseValidation.ERROR
        }
        return if (data.authenticateEmployeeResult.success == true) RcxLoginResponseValidation.VALID else RcxLoginResponseValidation.INVALID_CREDENTIALS
    }

    /**
     * Copies the login selection and credentials into the profile entity; the reader name and
     * short name are overwritten only when the selected reader has them, so earlier values
     * otherwise stay.
     */
    fun updateDb(username: String, password: String, employeeId: String, readerId: String, function: () -> Unit) {
        viewModelScope.launch {
            profileManager.updateProfileEntity {
                rcxUserId = employeeId
                rcxReaderId = readerId
                rcxUserName = username
                rcxPassword = password
                _selectedReader.value?.description?.let {
                    rcxReaderName = it
                }
                _selectedReader.value?.shortName?.let {
                    rcxReaderShortName = it
                }
                isRcxConfigured = true
            }
            // The callback runs only after addUpdateProfile returns, which is why preference
            // writes and the login event come after the save.
            profileManager.addUpdateProfile()
            function.invoke()
        }
    }

    /**
     * Used by findEmployees: it stores the employee's display name instead of credentials and
     * leaves rcxUserName and rcxPassword untouched.
     */
    fun updateDb(employeeId: String, readerId: String, displayName: String, function: () -> Unit) {
        viewModelScope.launch {
            profileManager.updateProfileEntity {
                rcxUserId = employeeId
                rcxReaderId = readerId
                rcxDisplayName = displayName
                _selectedReader.value?.description?.let {
                    rcxReaderName = it
                }
                _selectedReader.value?.shortName?.let {
                    rcxReaderShortName = it
                }
                isRcxConfigured = true
            }
            profileManager.addUpdateProfile()
            function.invoke()
        }
    }

    /**
     * Checks run in order and the first failure wins: an empty name with an empty reader gives
     * EMPLOYEE_NAME_NOT_SELECTED, and an empty password matters only when isAuth is true.
     */
    fun isValid(employeeName: String, password: String, reader: String, isAuth: Boolean): RcxLoginValidation {
        return when {
            employeeName.isEmpty() -> RcxLoginValidation.EMPLOYEE_NAME_NOT_SELECTED
            password.isEmpty() && isAuth -> RcxLoginValidation.PASSWORD_EMPTY
            reader.isEmpty() -> RcxLoginValidation.READER_NOT_SELECTED
            else -> RcxLoginValidation.VALID
        }
    }

    /**
     * Runs in a launched coroutine and returns its Job; an id missing from the list, or a list not
     * yet loaded, leaves the selection unchanged.
     */
    fun setSelectedEmployee(selectedEmployeeId: String, isUpdateValues: Boolean = true) = viewModelScope.launch {
        val index = employeeList.value?.indexOfFirst { it.id == selectedEmployeeId } ?: -1
        if (index != -1) {
            val employee = employeeList.value?.get(index)!!
            _selectedEmployee.value = employee
            // Marks exactly the matched item as selected and clears every other one; the list
            // itself is not reassigned, so employeeList observers are not notified of this change.
            _employeeList.value?.forEachIndexed { iIndex, item ->
                item.isSelected = iIndex == index
            }
            // The default of true writes the choice to preferences; the prefill paths pass false.
            if (isUpdateValues) {
                encryptedSharedPreferencesManager.writeStringValue("employee_id", employee.id)
                encryptedSharedPreferencesManager.writeStringValue("employee_name", employee.displayName)
            }
        }
    }

    /**
     * Mirrors setSelectedEmployee for readers: unknown ids are ignored, the matched reader is
     * flagged, and the id, description and short name are written only when isUpdateValues is
     * true.
     */
    fun setSelectedReader(selectedReaderId: String, isUpdateValues: Boolean = true) = viewModelScope.launch {
        val index = readerList.value?.indexOfFirst { it.id == selectedReaderId } ?: -1
        if (index != -1) {
            val reader = readerList.value?.get(index)!!
            _selectedReader.value = reader
            _readerList.value?.forEachIndexed { iIndex, item ->
                item.isSelected = iIndex == index
            }
            if (isUpdateValues) {
                encryptedSharedPreferencesManager.writeStringValue("rcx_reader_id", reader.id)
                encryptedSharedPreferencesManager.writeStringValue("rcx_reader_name", reader.description)
                encryptedSharedPreferencesManager.writeStringValue("rcx_reader_short_name", reader.shortName)
            }
        }
    }

    /**
     * Returns the developer-settings flag together with the stored environment id, which defaults
     * to SELECT_ENV.id when none is stored.
     */
    fun getDeveloperSettings(): Pair<Boolean, Int> {
        return Pair(
            encryptedSharedPreferencesManager.readBooleanValue("show_developer_settings"),
            encryptedSharedPreferencesManager.readIntValue("enviso_environment_id", EnvisoEnvironmentValues.SELECT_ENV.id)
        )
    }
}
