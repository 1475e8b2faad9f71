/*
 * Handles the Enviso login screen: it checks the form, signs in, then loads access zones.
 * callDoEnvisoLogin sends the credentials with the profile's Enviso API key. On success it
 * publishes the tenant list and stores the email in the profile. It then writes the tokens and the
 * first tenant id to encrypted preferences, and only after that starts the zone request. Loading
 * and error states from both requests go to fields inherited from BaseViewModel; tenants and zones
 * go to their own LiveData.
 */
package com.app.admission.ui.auth.enviso_login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.auth.enviso_login.enums.EnvisoLoginValidation
import com.app.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoLoginRequestNew
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.Tenant
import com.app.admission.ui.auth.enviso_login.model.repository.EnvisoLoginRepository
import com.app.admission.utils.SingleLiveEvent
import com.app.admission.utils.isValidEmail
import com.renvanor.smd.R
import com.renvanor.smd.webservicecalls.RequestType

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class EnvisoLoginViewModel @Inject constructor(
    private val authRepository: EnvisoLoginRepository,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    private val profileManager: ProfileManager,
    private val appTracingManager: AppTracingManager
) : BaseViewModel() {

    private val _envisoLoginData: MutableLiveData<String> = MutableLiveData()
    /**
     * Read-only view that delegates to the mutable field, so only this class can set the value.
     */
    val envisoLoginData: LiveData<String> by ::_envisoLoginData

    private var _zoneData = SingleLiveEvent<List<EnvisoZone>>()

    private var _tenantData = SingleLiveEvent<List<Tenant>>()

    val zoneData: LiveData<List<EnvisoZone>> by ::_zoneData

    val tenantData: LiveData<List<Tenant>> by ::_tenantData

    fun callDoEnvisoLogin(email: String, password: String) {
        // Read once, before the coroutine starts, so a later profile change does not affect this
        // request.
        val envisoApiKey = profileManager.profileEntity.envisoApiKey
        viewModelScope.launch {
            val elrn = EnvisoLoginRequestNew(
                EnvisoLoginRequestNew.CredentialsNew(
                    email,
                    password
                )
            )
            // The same request type is logged again with a different code when the result arrives.
            appTracingManager.addLog(0, RequestType.ENVISO_LOGIN.stringValue)
            // collectLatest cancels the handling of an earlier state when a newer one arrives;
            // every branch below is synchronous, so in practice each state is handled in turn.
            authRepository.envisoLogin(elrn, envisoApiKey).collectLatest {
                when (it) {
                    is NetworkState.Loading -> {
                        _loading.value = it.loading
                    }

                    is NetworkState.Error -> {
                        appTracingManager.addLog(2, RequestType.ENVISO_LOGIN.stringValue)
                        // A message from the server wins; otherwise the resource id tied to the
                        // error code is shown.
                        if (it.errorMessage != null) {
                            _toastErrorMessageServer.value = it.errorMessage
                        } else {
                            _toastErrorMessage.value = it.code.errorMessage
                        }
                    }

                    is NetworkState.Success -> {
                        appTracingManager.addLog(1, RequestType.ENVISO_LOGIN.stringValue)
                        // With null data nothing is published or stored, and no zone request is
                        // made.
                        it.data?.let { response ->
                            _tenantData.value = response.tenants.orEmpty()
                            // The profile email is saved first; the preference writes below run
                            // only after updateProfileEntity returns.
                            updateDb(email) {
                                encryptedSharedPreferencesManager.writeStringValue(
                                    "enviso_token",
                                    response.token
                                )
                                encryptedSharedPreferencesManager.writeStringValue(
                                    "enviso_refresh_token",
                                    response.refreshToken
                                )
                                // id of the first tenant, empty when there is none
                                encryptedSharedPreferencesManager.writeStringValue(
                                    "enviso_tenant_id",
                                    response.tenants?.firstOrNull()?.id?.toString().orEmpty()
                                )
                                // Called last, so the zone request starts only once the token,
                                // refresh token and tenant id have been written.
                                callAccessZone()
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns at once, because the work runs in a new viewModelScope coroutine. If the view model
     * is cleared first, the callback may never run.
     */
    fun updateDb(email: String, function: () -> Unit) {
        viewModelScope.launch {
            profileManager.updateProfileEntity {
                envisoEmailId = email
            }
            function.invoke()
        }
    }

    fun callAccessZone() {
        viewModelScope.launch {
            authRepository.envisoAccessZone().collectLatest {
                when (it) {
                    is NetworkState.Loading -> {
                        _loading.value = it.loading
                    }

                    is NetworkState.Error -> {
                        // The server message is ignored here. UNAUTHORIZED maps to a configuration
                        // message, and every other error maps to a generic zone error.
                        if (it.code == ApiErrorCode.UNAUTHORIZED) {
                            _toastErrorMessage.value = R.string.incorrect_config
                        } else
                            _toastErrorMessage.value = R.string.enviso_zone_error
                    }

                    is NetworkState.Success -> {
                        // A null payload is published as an empty list.
                        _zoneData.value = it.data.orEmpty()
                    }
                }
            }
        }
    }

    fun isValid(email: String, password: String): EnvisoLoginValidation {
        // The first failing check wins. For example, "" with "" gives EMAIL_EMPTY, and a
        // well-formed email with "" gives PASSWORD_EMPTY.
        return when {
            email.isEmpty() -> EnvisoLoginValidation.EMAIL_EMPTY
            !email.isValidEmail() -> EnvisoLoginValidation.EMAIL_INVALID
            password.isEmpty() -> EnvisoLoginValidation.PASSWORD_EMPTY
            else -> EnvisoLoginValidation.VALID
        }
    }

    fun updateEmail() {
        // Pre-fills the email only when editing a profile whose Enviso setup exists and is
        // unchanged; in any other case the field is left as it is.
        if (profileManager.isEditProfile && profileManager.profileEntity.isEnvisoConfigured &&
            !profileManager.profileEntity.isEnvisoConfigurationChanged
        ) {
            _envisoLoginData.value = profileManager.profileEntity.envisoEmailId

        }
    }
}
