/*
 * Configures the connection to a web service from typed fields or a scanned code, checks the
 * credentials with a WSDL version request, and then loads the app's configuration. At creation it
 * fills rcxConfiguration from the profile being edited or from encrypted preferences.
 * callGetWsdlVersion saves the url first, then on success stores shop id and password, updates the
 * profile, emits the success and configuration values, and starts callLoadAppConfig, which emits
 * either XML text or an error resource. publicKey is set only by validateCode and copied into the
 * profile on a successful check, so a scan has to come before the check for a key to carry over.
 */
package com.app.admission.ui.auth.rcx_configure.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.admission.apptracing.AESAppDetails
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.firebase.enums.UserProperty
import com.app.admission.di.firebase.manager.AnalyticsManager
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.auth.rcx_configure.enums.RcxConfigurationValidation
import com.app.admission.ui.auth.rcx_configure.model.datamodel.RcxConfigurationModel
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.AppConfigSearchCriteriaNew
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.GetWsdlVersionResponse
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.LoadAppConfigResultNew
import com.app.admission.ui.auth.rcx_configure.model.repository.RcxConfigureRepository
import com.app.admission.ui.scan.settings.enums.Language
import com.app.admission.utils.SingleLiveEvent
import com.app.admission.utils.isValidUrl
import com.renvanor.smd.R
import com.renvanor.smd.webservicecalls.RequestType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class RcxConfigureViewModel @Inject constructor(
    private val rcxConfigureRepository: RcxConfigureRepository,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    private val profileManager: ProfileManager,
    private val appTracingManager: AppTracingManager,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * Stays empty until a three-part plain code is scanned, and it is never cleared, so a later
     * two-part scan keeps the earlier key.
     */
    private var publicKey = ""

    private val _xmlConfigData = SingleLiveEvent<String>()
    val xmlConfigData: LiveData<String> get() = _xmlConfigData

    private val _xmlConfigError = SingleLiveEvent<Int>()
    val xmlConfigError: LiveData<Int> get() = _xmlConfigError

    private val _isConfigureSuccessful = SingleLiveEvent<Boolean>()
    val isConfigureSuccessful: LiveData<Boolean> get() = _isConfigureSuccessful

    /**
     * Unlike the three values above, this is a MutableLiveData, so it keeps its last configuration
     * for observers that attach later.
     */
    private val _rcxConfiguration = MutableLiveData<RcxConfigurationModel>()
    val rcxConfiguration: LiveData<RcxConfigurationModel> get() = _rcxConfiguration

    /**
     * The profile being edited wins when it is already configured; otherwise the saved preferences
     * apply, but only if a non-empty shop id was stored, with a missing url or password becoming
     * "".
     */
    init {
        if (profileManager.isEditProfile && profileManager.profileEntity.isRcxConfigured) {
            _rcxConfiguration.value = RcxConfigurationModel(
                profileManager.profileEntity.rcxWebShopId,
                profileManager.profileEntity.rcxWebServiceUrl,
                profileManager.profileEntity.rcxWebServicePassword,
            )
        } else {
            val shopId = encryptedSharedPreferencesManager.readStringValue("rcx_web_shop_id")
            if (!shopId.isNullOrEmpty()) {
                val url = encryptedSharedPreferencesManager.readStringValue("rcx_web_service_url") ?: ""
                val password = encryptedSharedPreferencesManager.readStringValue("rcx_web_service_password") ?: ""
                _rcxConfiguration.value = RcxConfigurationModel(shopId, url, password)
            }
        }
    }

    /**
     * The result arrives only through the LiveData fields: loading state, success flag,
     * configuration, toasts, and then the app-config values from callLoadAppConfig.
     */
    fun callGetWsdlVersion(shopId: String, url: String, password: String, appName: String) {
        viewModelScope.launch {
            val getWsdlVersionRequest = GetWsdlVersionRequest(
                context = ServiceContextRequest(
                    shopId,
                    encryptedSharedPreferencesManager.readStringValue("setting_language_code", Language.getDefaultLanguage()),
                    password
                )
            )
            // The url is written before the request is sent and stays written whether or not the
            // call succeeds.
            saveBaseUrl(url)
            // The same request type is logged with 0 here, 1 on success and 2 on error.
            appTracingManager.addLog(0, RequestType.GET_WSDL_VERSION.stringValue)
            rcxConfigureRepository.getWsdlVersion(getWsdlVersionRequest).collectLatest() { result ->
                when (result) {
                    is NetworkState.Loading -> _loading.value =
                        result.loading

                    is NetworkState.Success -> {
                        appTracingManager.addLog(1, RequestType.GET_WSDL_VERSION.stringValue)
                        analyticsManager.setUserProperty(UserProperty.WEB_SERVICE_URL, url)
                        analyticsManager.setUserProperty(UserProperty.WEB_SHOP_ID, shopId)
                        // A null body here makes isValidWsdlVersion show incorrect_config instead
                        // of running the save block.
                        val response = result.data as GetWsdlVersionResponse?
                        response?.result?.serviceVersion?.let {
                            analyticsManager.setUserProperty(UserProperty.WEB_SERVICE_VERSION, it)
                        }
                        isValidWsdlVersion(response) {
                            encryptedSharedPreferencesManager.writeStringValue("rcx_web_shop_id", shopId)
                            encryptedSharedPreferencesManager.writeStringValue("rcx_web_service_password", password)
                            profileManager.updateProfileEntity {
                                // This has to run before the three fields below are overwritten,
                                // because it compares the profile's old values with the new ones.
                                // For example, an old shop id of "12" and a new one of "13" on a
                                // configured profile being edited gives true.
                                isRcxConfigurationChanged = isConfigChanged(rcxWebShopId, rcxWebServiceUrl, rcxWebServicePassword, shopId, url, password)
                                rcxWebShopId = shopId
                                rcxWebServiceUrl = url
                                rcxWebServicePassword = password
                                response?.result?.serviceVersion?.let {
                                    rcxWebServiceVersion = it
                                }
                                rcxPublicKey = publicKey
                            }
                            // Success and the new configuration are emitted before the app-config
                            // request starts, so observers see them even if that later call fails.
                            _isConfigureSuccessful.value = true
                            _rcxConfiguration.value = RcxConfigurationModel(shopId, url, password)
                            callLoadAppConfig(shopId, password, appName)
                        }
                    }

                    is NetworkState.Error -> {
                        appTracingManager.addLog(2, RequestType.GET_WSDL_VERSION.stringValue)
                        // An unauthorized response is reported as a wrong configuration; any other
                        // code shows that code's own message.
                        if (result.code == ApiErrorCode.UNAUTHORIZED) _toastErrorMessage.value =
                            R.string.incorrect_config
                        else _toastErrorMessage.value = result.code.errorMessage
                    }
                }
            }
        }
    }

    /**
     * Returns false for a new or unconfigured profile even when the values differ. It is true only
     * when editing an already configured profile and at least one of the three values changed.
     */
    private fun isConfigChanged(oldRcxShopId: String?, oldRcxWebServiceUrl: String?, oldRcxWebServicePassword: String?, rcxWebShopId: String, rcxWebServiceUrl: String, rcxWebServicePassword: String): Boolean {
        return profileManager.isEditProfile && profileManager.profileEntity.isRcxConfigured && (
                oldRcxShopId != rcxWebShopId ||
                        oldRcxWebServiceUrl != rcxWebServiceUrl ||
                        oldRcxWebServicePassword != rcxWebServicePassword
                )
    }

    /**
     * There are three outcomes. A null response shows incorrect_config, an explicit false succes
     * shows the server's message, and any other value, including a null succes, runs block.
     */
    private fun isValidWsdlVersion(getWsdlVersionResponse: GetWsdlVersionResponse?, block: Runnable) {
        if (getWsdlVersionResponse != null) {
            if (getWsdlVersionResponse.succes == false) {
                _toastErrorMessageServer.value = getWsdlVersionResponse.message
            } else {
                block.run()
            }
        } else {
            _toastErrorMessage.value = R.string.incorrect_config
        }
    }

    /**
     * Only appName is put in the search criteria's includes. The launched Job is returned, though
     * callGetWsdlVersion ignores it.
     */
    private fun callLoadAppConfig(shopId: String, password: String, appName: String) = viewModelScope.launch {
        val loadAppConfigRequest =
            LoadAppConfigRequestNew(
                context = ServiceContextRequest(
                    shopId,
                    encryptedSharedPreferencesManager.readStringValue("setting_language_code", Language.getDefaultLanguage()),
                    password
                ),
                appConfigSearchCriteria = AppConfigSearchCriteriaNew().also {
                    it.setIncludes(mutableListOf(appName))
                }
            )
        rcxConfigureRepository.getLoadAppConfiguration(loadAppConfigRequest).collectLatest() {
            when (it) {
                is NetworkState.Error -> {
                    // Here an unauthorized response goes to _errorMessage rather than to the toast
                    // that callGetWsdlVersion uses.
                    if (it.code == ApiErrorCode.UNAUTHORIZED) _errorMessage.value =
                        R.string.incorrect_config
                    else _toastErrorMessage.value = it.code.errorMessage
                }

                is NetworkState.Loading -> _loading.value = it.loading

                is NetworkState.Success -> {
                    // A null response emits nothing at all, so neither xmlConfigData nor
                    // xmlConfigError fires.
                    val response = it.data as LoadAppConfigResultNew?
                    response?.let { data ->
                        if (!data.applicationConfigurations.isNullOrEmpty()) {
                            // Only the first returned configuration is used; any further entries
                            // are ignored.
                            _xmlConfigData.value = data.applicationConfigurations!![0].configuration.toString()
                        } else {
                            _xmlConfigError.value = R.string.error_configuration_not_found
                        }
                    }
                }
            }
        }
    }

    /**
     * The checks run in order and the first failure is returned. For example, an empty shop id
     * with an empty url gives SHOP_ID_EMPTY, never WSDL_URL_EMPTY.
     */
    fun isValid(shopId: String, url: String, password: String): RcxConfigurationValidation {
        return when {
            shopId.isEmpty() -> RcxConfigurationValidation.SHOP_ID_EMPTY
            TextUtils.isEmpty(url) -> RcxConfigurationValidation.WSDL_URL_EMPTY
            !url.isValidUrl() -> RcxConfigurationValidation.WSDL_URL_VALID
            // This runs after isValidUrl, and a url beginning with "https" also passes the prefix
            // check.
            !url.startsWith("http") -> RcxConfigurationValidation.WSDL_URL_HTTP
            password.isEmpty() -> RcxConfigurationValidation.PASSWORD_EMPTY
            else -> RcxConfigurationValidation.VALID
        }
    }

    // Plain codes are "url|shopId" or "url|shopId|publicKey"; other codes hold encrypted
    // url, password and shop id separated by "S|S".
    fun validateCode(scanCode: String) = viewModelScope.launch {
        var wsdlUrl = ""
        var shopId = ""
        var password = ""

        // A code without "|" is taken whole as the url, leaving shop id and password empty.
        if (scanCode.contains("|")) {
            // Only codes starting with "https:" are read as plain. Any other code containing "|"
            // goes to the encrypted branch.
            if (scanCode.startsWith("https:")) {
                val splitData = scanCode.split("|").toTypedArray()
                if (splitData.isNotEmpty()) {
                    wsdlUrl = splitData[0].trim { it <= ' ' }
                }
                if (splitData.size == 2) {
                    shopId = splitData[1].trim { it <= ' ' }
                } else if (splitData.size == 3) {
                    shopId = splitData[1].trim { it <= ' ' }
                    publicKey = splitData[2].trim { it <= ' ' }
                }
            } else {
                // A code with none of these separators gives a one-element array, so only the url
                // is decrypted.
                val splitData = scanCode.split("S|S").toTypedArray()
                if (splitData.isNotEmpty()) {
                    wsdlUrl = AESAppDetails.decryptData(splitData[0].trim { it <= ' ' }).toString()
                }
                // Two parts give url and password, and a third part also gives the shop id; parts
                // beyond the third are ignored.
                if (splitData.size > 1) {
                    password = AESAppDetails.decryptData(splitData[1].trim { it <= ' ' }).toString()
                    if (splitData.size > 2) shopId = AESAppDetails.decryptData(splitData[2].trim { it <= ' ' }).toString()
                }
            }
        } else {
            wsdlUrl = scanCode
        }

        Log.d("WSDL_SHOP_ID_RCX", shopId)
        Log.d("WSDL_URL_RCX", wsdlUrl)

        // The shop id is saved only when it is non-empty, and the password is not written to
        // preferences here, so it is stored only after a successful WSDL check.
        if (shopId.isNotEmpty()) encryptedSharedPreferencesManager.writeStringValue("rcx_web_shop_id", shopId)
        // The configuration is emitted only when a url was found. Plain codes always emit an empty
        // password.
        if (wsdlUrl.isNotEmpty()) {
            saveBaseUrl(wsdlUrl)
            _rcxConfiguration.value = RcxConfigurationModel(shopId, wsdlUrl, password)
        }
    }

    /**
     * This writes the same key that init reads back when no edited profile applies.
     */
    private fun saveBaseUrl(baseUrl: String?) {
        encryptedSharedPreferencesManager.writeStringValue("rcx_web_service_url", baseUrl)
    }

}
