/*
 * Drives the profile login screen by reading which back ends the current profile has configured
 * (RCX, Enviso or both), checking the entered passwords, and signing in to each configured back
 * end in its own coroutine. The RCX side either authenticates an employee with credentials or,
 * when authentication is enabled, fetches the employee list instead. The Enviso side posts the
 * profile's email with the password and stores the returned tokens. The flags isRcxLoginDone and
 * isEnvisoLoginDone are shared by these coroutines so that whichever side succeeds last calls
 * doLogin, and a failure on one side cancels the other side's job. loadConfigurations has to run
 * before login, isValid or isEnvisoValid, because all of them read the configurations triple.
 */
package com.app.admission.ui.auth.profile_login.viewmodel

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
import com.app.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoLoginRequestNew
import com.app.admission.ui.auth.enviso_login.model.repository.EnvisoLoginRepository
import com.app.admission.ui.auth.profile_login.enums.ProfileLoginValidation
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.CriteriaRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.Includes
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.Paging
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.app.admission.ui.auth.rcx_login.enums.RcxLoginResponseValidation
import com.app.admission.ui.auth.rcx_login.model.datamodel.request.CredentialsNew
import com.app.admission.ui.auth.rcx_login.model.datamodel.request.EmployeeLoginRequest
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.EmployeeLoginResponse
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.EmployeeNew
import com.app.admission.ui.auth.rcx_login.model.repository.RcxLoginRepository
import com.app.admission.ui.scan.settings.enums.Language
import com.app.admission.utils.SingleLiveEvent
import com.renvanor.smd.R
import com.renvanor.smd.webservicecalls.RequestType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Hilt-injected ViewModel; its loading and error LiveData come from BaseViewModel, and every
 * coroutine it starts runs in viewModelScope, so all of them are cancelled when the ViewModel is
 * cleared.
 */
@HiltViewModel
class ProfileLoginViewModel @Inject constructor(
    private val profileManager: ProfileManager,
    private val rcxLoginRepository: RcxLoginRepository,
    private val authRepository: EnvisoLoginRepository,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    private val appTracingManager: AppTracingManager,

    ) : BaseViewModel() {

    /**
     * Kept so that an RCX failure can cancel an Enviso login that is still running; only login
     * assigns it, so it stays null until the first login with Enviso configured.
     */
    private var envisoLoginJob: Job? = null
    /**
     * Assigned only on the credential path of login; the employee-list path never touches it, so
     * it keeps whatever value it had before.
     */
    private var rcxLoginJob: Job? = null

    /**
     * Both flags are reset at the start of each login. Each side sets its own flag on success and
     * then checks the other side's flag, so doLogin runs once both are true when both back ends
     * are configured.
     */
    private var isRcxLoginDone = false
    private var isEnvisoLoginDone = false

    /**
     * A null or empty value means "not loaded": getEmployees fetches only in that state, which is
     * why login clears this value before it calls getEmployees.
     */
    var _employeeList = MutableLiveData<List<EmployeeNew?>?>()
    val employeeList: LiveData<List<EmployeeNew?>?> get() = _employeeList

    private var _selectedEmployee = MutableLiveData<EmployeeNew?>()
    val selectedEmployee: LiveData<EmployeeNew?> get() = _selectedEmployee

    /**
     * Holds (isRcxConfigured, isEnvisoConfigured, profile name). It stays unset while no profile
     * exists, and login and the validators then treat both back ends as not configured.
     */
    private val _configurations = MutableLiveData<Triple<Boolean, Boolean, String>>()
    val configurations: LiveData<Triple<Boolean, Boolean, String>> get() = _configurations

    fun getRCXUserName() = profileManager.profileEntity.rcxUserName

    /**
     * True only when an existing profile is being edited and its RCX configuration is present and
     * unchanged.
     */
    fun isPrefillEnabled() =
        profileManager.isEditProfile && profileManager.profileEntity.isRcxConfigured && !profileManager.profileEntity.isRcxConfigurationChanged

    /**
     * A SingleLiveEvent, so a successful login reaches the observer once and is not replayed on
     * resubscription.
     */
    private val _login = SingleLiveEvent<Boolean>()
    val login: LiveData<Boolean> get() = _login


    /**
     * Finds the employee by id and marks it as selected; an id that is not in the list, or an
     * empty list, leaves everything unchanged. Example: ids [A, B, C] and "B" give index 1, so
     * only B gets isSelected = true. The id and display name are saved to the profile whenever a
     * display name exists; they are also written to encrypted preferences unless isUpdateValues is
     * false.
     */
    fun setSelectedEmployee(selectedEmployeeId: String, isUpdateValues: Boolean = true): Job {
        return viewModelScope.launch {
            // indexOfFirst gives -1 when nothing matches, and the elvis maps a null list to -1 as
            // well, so one check covers both cases.
            val index = employeeList.value?.indexOfFirst { it?.id == selectedEmployeeId } ?: -1
            if (index != -1) {
                val en = employeeList.value?.get(index)!!
                _selectedEmployee.value = en
                en.displayName?.let { updateDb(selectedEmployeeId, it) }
                // Changes the flags on the existing list items in place; no new list is posted.
                _employeeList.value?.forEachIndexed { i, e ->
                    e?.isSelected = i == index
                }
                if (isUpdateValues) {
                    encryptedSharedPreferencesManager.writeStringValue("employee_id", en.id)
                    encryptedSharedPreferencesManager.writeStringValue(
                        "employee_name",
                        en.displayName
                    )
                }
            }
        }
    }

    /**
     * Builds the request context from the profile's web shop id and web service password and from
     * the stored language code, which falls back to Language.getDefaultLanguage() when none is
     * saved. As a side effect, each call also writes the password to encrypted preferences.
     */
    fun serviceContextRequest(): ServiceContextRequest {
        val updatedWebShopId = profileManager.profileEntity.rcxWebShopId
        val refinedLanguageCode = encryptedSharedPreferencesManager.readStringValue(
            "setting_language_code",
            Language.getDefaultLanguage()
        )
        val postedServicePw = profileManager.profileEntity.rcxWebServicePassword
        encryptedSharedPreferencesManager.writeStringValue(
            "rcx_web_service_password",
            postedServicePw
        )
        return ServiceContextRequest(
            shopId = updatedWebShopId,
            language = refinedLanguageCode,
            password = postedServicePw
        )
    }

    fun loadConfigurations() {
        viewModelScope.launch {
            // Without a profile, nothing is posted and configurations stays unset.
            if (profileManager.isProfileSet()) {
                val profileEntity = profileManager.profileEntity
                _configurations.value = Triple(
                    profileEntity.isRcxConfigured, profileEntity.isEnvisoConfigured,
                    profileEntity.name
                )
            }
        }
    }

    /**
     * Shows loading, resets both done flags and starts each configured side without waiting for
     * the other. Loading is turned off by doLogin or by the failure branches.
     */
    fun login(
        rcxUsername: String,
        rcxPassword: String = "",
        envisoPassword: String = "",
        isAuthEnable: Boolean,
    ): Job {
        return viewModelScope.launch {
            _loading.value = true
            isRcxLoginDone = false
            isEnvisoLoginDone = false
            val isRcx = configurations.value?.first == true
            val isEnviso = configurations.value?.second == true
            if (isRcx) {
                if (isAuthEnable) {
                    // Clearing the list makes getEmployees fetch from the server instead of only
                    // reselecting from a cached list.
                    _employeeList.value = null
                    getEmployees(isAuthEnable, isEnviso)
                } else {
                    rcxLoginJob = loginRcx(rcxUsername, rcxPassword, isEnviso)
                }

            }
            if (isEnviso) {
                // isRcx tells the Enviso side whether it must wait for the RCX side before
                // finishing.
                envisoLoginJob = loginEnviso(envisoPassword, isRcx)
            }

        }
    }


    /**
     * Authenticates an employee. An empty username falls back to the profile's stored rcxUserName:
     * loginRcx("", "pw") sends the stored name with "pw".
     */
    fun loginRcx(
        rcxUsername: String = "",
        password: String,
        isEnviso: Boolean = false,
    ): Job {
        return viewModelScope.launch {
            val cn = CredentialsNew()
            if (rcxUsername.isEmpty()) {
                cn.username = profileManager.profileEntity.rcxUserName
            } else {
                cn.username = rcxUsername
            }
            cn.password = password
            val request =
                EmployeeLoginRequest(
                    serviceContextRequest(), cn
                )
            // A trace entry is recorded before the request; the Success and Error branches record
            // their own entries afterwards.
            appTracingManager.addLog(0, RequestType.AUTH_EMP.stringValue)
            rcxLoginRepository.loginEmployee(request).collectLatest { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> Unit
                    is NetworkState.Error -> {
                        appTracingManager.addLog(2, RequestType.AUTH_EMP.stringValue)
                        _loading.value = false
                        // An RCX failure aborts the Enviso login as well, so neither side can
                        // complete the combined login alone.
                        envisoLoginJob?.cancel()
                        isRcxLoginDone = false
                        // An unauthorized response shows the configuration message; any other
                        // error code shows the message tied to that code.
                        if (networkState.code == ApiErrorCode.UNAUTHORIZED) {
                            _errorMessage.value = R.string.incorrect_config
                        } else {
                            _toastErrorMessage.value = networkState.code.errorMessage
                        }
                    }

                    is NetworkState.Success -> {
                        appTracingManager.addLog(1, RequestType.AUTH_EMP.stringValue)
                        when (validateResponse(networkState.data)) {
                            RcxLoginResponseValidation.VALID -> {
                                isRcxLoginDone = true
                                val name: String = if (rcxUsername.isEmpty()) {
                                    profileManager.profileEntity.rcxUserName
                                } else {
                                    rcxUsername
                                }
                                // Saves the name that was actually used, which is the stored name
                                // when none was typed.
                                updateDb(name)
                                // Finish only once the Enviso login has succeeded as well
                                if (isEnviso) {
                                    if (isEnvisoLoginDone) {
                                        doLogin()
                                    }
                                } else {
                                    doLogin()
                                }
                            }

                            RcxLoginResponseValidation.INVALID_CREDENTIALS -> {
                                _loading.value = false
                                envisoLoginJob?.cancel()
                                isRcxLoginDone = false
                                _toastErrorMessage.value = R.string.invalid_password
                            }

                            RcxLoginResponseValidation.ERROR -> {
                                _loading.value = false
                                envisoLoginJob?.cancel()
                                isRcxLoginDone = false
                                _toastErrorMessage.value = R.string.api_error_message
                            }

                        }
                    }

                    else -> Unit
                }
            }
        }
    }


    /**
     * Null response or null inner result gives ERROR; success == true gives VALID; success false
     * or null gives INVALID_CREDENTIALS.
     */
    private fun validateResponse(response: EmployeeLoginResponse?): RcxLoginResponseValidation {
        return if (response != null) {
            val innerResult = response.authenticateEmployeeResult
            if (innerResult != null) {
                if (innerResult.success == true)
                    RcxLoginResponseValidation.VALID
                else
                    RcxLoginResponseValidation.INVALID_CREDENTIALS
            } else {
                RcxLoginResponseValidation.ERROR
            }
        } else {
            RcxLoginResponseValidation.ERROR
        }
    }

    /**
     * Logs in to Enviso with the profile's email and API key and the given password, and on
     * success stores the tokens that are returned.
     */
    fun loginEnviso(password: String, isRcx: Boolean): Job {
        return viewModelScope.launch {
            val envisoApiKey = profileManager.profileEntity.envisoApiKey
            val cn = EnvisoLoginRequestNew.CredentialsNew(
                profileManager.profileEntity.envisoEmailId, password
            )
            val elrn = EnvisoLoginRequestNew(cn)
            authRepository.envisoLogin(elrn, envisoApiKey).collectLatest { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> Unit
                    is NetworkState.Error -> {
                        _loading.value = false
                        rcxLoginJob?.cancel()
                        isEnvisoLoginDone = false
                        // A message from the server takes precedence; only when there is none is a
                        // local resource message chosen by error code.
                        networkState.errorMessage?.let { _toastErrorMessageServer.value = it }
                            ?: if (networkState.code == ApiErrorCode.UNAUTHORIZED) {
                                _toastErrorMessage.value = R.string.incorrect_config
                            } else {
                                _toastErrorMessage.value = networkState.code.errorMessage
                            }
                    }

                    is NetworkState.Success -> {
                        networkState.data?.let {
                            encryptedSharedPreferencesManager.writeStringValue(
                                "enviso_token",
                                it.token
                            )
                            encryptedSharedPreferencesManager.writeStringValue(
                                "enviso_refresh_token", it.refreshToken
                            )
                            // Only the first tenant's id is kept; no tenants gives an empty
                            // string.
                            encryptedSharedPreferencesManager.writeStringValue(
                                "enviso_tenant_id",
                                it.tenants?.firstOrNull()?.id?.toString() ?: ""
                            )
                            // Set only after the tokens are stored, so the RCX side's check never
                            // sees done without saved tokens.
                            isEnvisoLoginDone = true
                            if (isRcx) {
                                if (isRcxLoginDone) {
                                    doLogin()
                                }
                            } else {
                                doLogin()
                            }
                        } ?: run {
                            // Success with no data stops loading and cancels the RCX job, but
                            // shows no message and leaves isEnvisoLoginDone false.
                            _loading.value = false
                            rcxLoginJob?.cancel()
                        }
                    }
                }
            }
        }
    }


    /**
     * Final step of every successful path: hides loading, marks the profile logged in, then fires
     * the login event.
     */
    private fun doLogin(): Job {
        return viewModelScope.launch {
            _loading.value = false
            profileManager.loginProfile()
            _login.value = true
        }
    }

    /**
     * Checks RCX before Enviso, so the RCX problem is returned first. Example: both back ends
     * configured, isAuthOff false and both passwords empty give RCX_PASSWORD_EMPTY. With isAuthOff
     * true, only a selected employee name is needed for RCX.
     */
    fun isValid(
        employeeName: String,
        rcxPassword: String = "",
        envisoPassword: String = "",
        isAuthOff: Boolean,
    ): ProfileLoginValidation {
        val isRcx = configurations.value?.first == true
        val isEnviso = configurations.value?.second == true
        when {
            isRcx -> {
                if (isAuthOff) {
                    if (employeeName.isEmpty()) {
                        return ProfileLoginValidation.EMPLOYEE_NAME_NOT_SELECTED
                    }
                } else {
                    if (rcxPassword.isEmpty()) {
                        return ProfileLoginValidation.RCX_PASSWORD_EMPTY
                    }
                }
            }
        }
        when {
            isEnviso -> {
                if (envisoPassword.isEmpty()) {
                    return ProfileLoginValidation.ENVISO_PASSWORD_EMPTY
                }
            }
        }
        return ProfileLoginValidation.VALID
    }

    /**
     * Fetches the employee list only when none is loaded; otherwise it just reselects the stored
     * user. In auth-enabled mode, a successful fetch counts as the RCX login.
     */
    fun getEmployees(isAuthEnable: Boolean = false, isEnviso: Boolean = false) {
        if (employeeList.value.isNullOrEmpty()) {
            viewModelScope.launch {
                val includeDetail = Includes().apply {
                    // Images are excluded from the employee details.
                    IncludeImage = false
                }
                val paging = Paging(0, 999999)
                val criteria = CriteriaRequest().apply {
                    if (isAuthEnable) {
                        // In auth-enabled mode the search is limited to the profile's stored
                        // rcxUserId.
                        id = profileManager.profileEntity.rcxUserId
                    }
                    holiday = false
                    isBlocked = 0
                    listForReader = false
                    this.includeDetail = includeDetail
                    this.paging = paging
                }
                val request = GetWsdlVersionRequest(
                    context = serviceContextRequest(),
                    criteria = criteria
                )

                appTracingManager.addLog(0, RequestType.FIND_EMP.stringValue)
                rcxLoginRepository.findEmployees(request)
                    .collectLatest { employeeDetailsState ->
                        when (employeeDetailsState) {
                            is NetworkState.Loading -> {
                                // Loading follows the flag carried by the Loading state.
                                _loading.value = employeeDetailsState.loading
                            }

                            is NetworkState.Success -> {
                                appTracingManager.addLog(1, RequestType.FIND_EMP.stringValue)
                                val employees = employeeDetailsState.data?.employees ?: emptyList()
                                for (en in employees) {
                                    val fname = en.name?.firstName ?: ""
                                    val lname = en.name?.lastName ?: ""
                                    // Joins first and last name when both are present, otherwise
                                    // uses whichever one exists: ("Ann", "Lee") gives "Ann Lee",
                                    // ("", "Lee") gives "Lee", and both empty give "".
                                    en.displayName =
                                        if (fname.isNotEmpty() && lname.isNotEmpty())
                                            "$fname $lname"
                                        else {
                                            if (fname.isEmpty()) lname
                                            else fname
                                        }

                                }
                                // Sorted by display name; Kotlin's sortedBy puts null names first.
                                val empList = employees.sortedBy { it?.displayName }
                                _employeeList.value = empList

                                // Preselects the stored user, if the profile has one, so the
                                // screen opens with that employee chosen.
                                if (empList.isNotEmpty() && profileManager.profileEntity.rcxUserId.isNotEmpty()) {
                                    setSelectedEmployee(
                                        profileManager.profileEntity.rcxUserId
                                    )
                                }
                                // In auth-enabled mode, fetching the list replaces the credential
                                // login, so success here marks RCX as done and follows the same
                                // wait-for-Enviso rule.
                                if (isAuthEnable) {
                                    isRcxLoginDone = true
                                    if (isEnviso) {
                                        if (isEnvisoLoginDone) {
                                            doLogin()
                                        }
                                    } else {
                                        doLogin()
                                    }
                                }
                            }

                            is NetworkState.Error -> {
                                appTracingManager.addLog(2, RequestType.FIND_EMP.stringValue)
                                // Same message choice as in loginRcx: the configuration message
                                // for unauthorized, otherwise the code's own message.
                                if (employeeDetailsState.code == ApiErrorCode.UNAUTHORIZED) {
                                    _toastErrorMessage.value = R.string.incorrect_config
                                } else {
                                    _toastErrorMessage.value = employeeDetailsState.code.errorMessage
                                }
                            }

                            else -> Unit
                        }
                    }
            }
        } else {
            // With a cached list, only the stored user is reselected and no request is made.
            setSelectedEmployee(profileManager.profileEntity.rcxUserId)
        }
    }

    /**
     * Enviso-only version of isValid: with Enviso configured, an empty password gives
     * ENVISO_PASSWORD_EMPTY, and anything else gives VALID.
     */
    fun isEnvisoValid(envisoPassword: String = ""): ProfileLoginValidation {
        val isEnviso = configurations.value?.second == true
        when {
            isEnviso -> {
                if (envisoPassword.isEmpty()) {
                    return ProfileLoginValidation.ENVISO_PASSWORD_EMPTY
                }
            }
        }
        return ProfileLoginValidation.VALID
    }


    /**
     * The visibility flag is always saved; the environment id is saved only when it differs from
     * SELECT_ENV, so a previously chosen environment is kept.
     */
    fun saveDeveloperSettings(settings: Pair<Boolean, Int>): Job {
        return viewModelScope.launch {
            encryptedSharedPreferencesManager.writeBooleanValue(
                "show_developer_settings", settings.first
            )
            // The sheet gives 0 (SELECT_ENV) when it offers no environment: nothing was chosen.
            if (settings.second != EnvisoEnvironmentValues.SELECT_ENV.id) {
                encryptedSharedPreferencesManager.writeIntValue(
                    "enviso_environment_id", settings.second
                )
            }
        }
    }

    /**
     * Returns (show developer settings, environment id); the id falls back to SELECT_ENV's id when
     * none has been saved.
     */
    fun getDeveloperSettings(): Pair<Boolean, Int> {
        val isShowDevSettings = encryptedSharedPreferencesManager.readBooleanValue(
            "show_developer_settings"
        )
        val environmentId = encryptedSharedPreferencesManager.readIntValue(
            "enviso_environment_id",
            EnvisoEnvironmentValues.SELECT_ENV.id
        )
        return Pair(isShowDevSettings, environmentId)
    }

    /**
     * Sets the RCX username on the profile and then persists it; the two calls run in this order
     * inside one coroutine.
     */
    fun updateDb(username: String) {
        viewModelScope.launch {
            profileManager.updateProfileEntity { rcxUserName = username }
            profileManager.addUpdateProfile()
        }
    }

    /**
     * Persists the selected employee's id and display name together on the profile.
     */
    fun updateDb(userId: String, displayName: String) {
        viewModelScope.launch {
            profileManager.updateProfileEntity { rcxUserId = userId; rcxDisplayName = displayName }
            profileManager.addUpdateProfile()
        }
    }
}
