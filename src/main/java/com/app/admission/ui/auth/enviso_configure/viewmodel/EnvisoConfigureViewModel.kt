/*
 * Loads, parses and stores a configuration made of an api key, an optional api secret, a tenant
 * key and an environment id, and publishes it through envisoConfigKeys. On creation the init block
 * fills the LiveData from the profile when an already configured profile is being edited, and
 * otherwise from encrypted preferences, copying those stored values into the profile. validateCode
 * parses a pipe-separated scanned code, publishes the result and, when it is valid, writes it to
 * encrypted preferences and the profile. isConfigChanged decides whether that write marks the
 * configuration as changed.
 */
package com.app.admission.ui.auth.enviso_configure.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.ui.auth.enviso_configure.enums.EnvisoConfigurationValidation
import com.app.admission.ui.auth.enviso_configure.model.datamodel.EnvisoConfigurationKeys
import com.renvanor.smd.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EnvisoConfigureViewModel @Inject constructor(
    private val profileManager: ProfileManager,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) : BaseViewModel() {

    /**
     * Mutable backing field behind the public read-only LiveData. It must stay declared above the
     * init block, because Kotlin runs initializers in textual order and init writes to it.
     */
    private val _envisoConfigKeys = MutableLiveData<EnvisoConfigurationKeys>()
    val envisoConfigKeys: LiveData<EnvisoConfigurationKeys> = _envisoConfigKeys

    /**
     * The api key is checked first, so when both fields are empty the result is API_KEY_EMPTY. The
     * api secret is never checked here.
     */
    fun isValid(apiKey: String, tenantKey: String): EnvisoConfigurationValidation {
        return when {
            apiKey.isEmpty() -> EnvisoConfigurationValidation.API_KEY_EMPTY
            tenantKey.isEmpty() -> EnvisoConfigurationValidation.TENANT_KEY_EMPTY
            else -> EnvisoConfigurationValidation.VALID
        }
    }

    fun isConfigChanged(
        oldApiKey: String?,
        oldApiSecret: String?,
        oldTenantKey: String?,
        oldEnvironmentId: Int,
        newApiKey: String?,
        newApiSecret: String?,
        newTenantKey: String?,
        newEnvironmentId: Int
    ): Boolean {
        // This is false whenever the profile is not being edited or is not yet configured,
        // whatever the keys are. Nullable strings compare by equality, so a null old value against
        // an empty new one counts as a change.
        return profileManager.isEditProfile && profileManager.profileEntity.isEnvisoConfigured
                && (oldApiKey != newApiKey
                || oldApiSecret != newApiSecret
                || oldTenantKey != newTenantKey
                || oldEnvironmentId != newEnvironmentId
            )
    }

    fun validateCode(barcode: String, environmentId: Int) {
        viewModelScope.launch {
            if (barcode.isEmpty()) {
                _envisoConfigKeys.value = EnvisoConfigurationKeys(isValidCode = false)
                _toastErrorMessage.value = R.string.invalid_qr_code
            } else {
                // The pipe is escaped because split takes a regex here. Only trailing empty pieces
                // are dropped, so "a|b|" gives two parts. "a||c" keeps its empty middle piece and
                // gives three parts with an empty secret.
                val splitKeys = barcode.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // The LiveData receives the id mapped by getEnvironmentResId, while preferences
                // and the profile below keep the raw environmentId.
                val environmentResId =
                    EnvisoEnvironmentValues.getEnvironmentResId(environmentId)
                // a two-part code carries no api secret
                when (splitKeys.size) {
                    2 -> _envisoConfigKeys.value = EnvisoConfigurationKeys(
                        apiKey = splitKeys[0],
                        apiSecret = "",
                        tenantKey = splitKeys[1],
                        environmentId = environmentResId
                    )
                    3 -> _envisoConfigKeys.value = EnvisoConfigurationKeys(
                        apiKey = splitKeys[0],
                        apiSecret = splitKeys[1],
                        tenantKey = splitKeys[2],
                        environmentId = environmentResId
                    )
                    else -> {
                        // Any part count other than two or three, including a code with no pipe at
                        // all, is reported as invalid.
                        _envisoConfigKeys.value = EnvisoConfigurationKeys(isValidCode = false)
                        _toastErrorMessage.value = R.string.invalid_qr_code
                    }
                }
            }

            //update local variable and shared preference
            if (_envisoConfigKeys.value != null) {
                // The method reads back the value it just published. An invalid code therefore
                // leaves stored preferences and the profile untouched.
                val envisoKeysData = _envisoConfigKeys.value!!
                if (envisoKeysData.isValidCode) {
                    encryptedSharedPreferencesManager.writeStringValue(
                        "enviso_api_key",
                        envisoKeysData.apiKey
                    )
                    encryptedSharedPreferencesManager.writeStringValue(
                        "enviso_api_secret",
                        envisoKeysData.apiSecret
                    )
                    encryptedSharedPreferencesManager.writeStringValue(
                        "enviso_tenant_key",
                        envisoKeysData.tenantKey
                    )
                    // The raw id is stored, and init maps it again through getEnvironmentResId
                    // when it reads it back.
                    encryptedSharedPreferencesManager.writeIntValue(
                        "enviso_environment_id",
                        environmentId
                    )
                    //update profile database
                    profileManager.updateProfileEntity {
                        // This runs before the four fields below are overwritten. If it ran after
                        // them, the comparison would see the new values on both sides and report
                        // no change.
                        this.isEnvisoConfigurationChanged = isConfigChanged(
                            oldApiKey = this.envisoApiKey,
                            oldApiSecret = this.envisoApiSecret,
                            oldTenantKey = this.envisoTenantKey,
                            oldEnvironmentId = this.envisoEnvironmentId,
                            newApiKey = envisoKeysData.apiKey,
                            newApiSecret = envisoKeysData.apiSecret,
                            newTenantKey = envisoKeysData.tenantKey,
                            newEnvironmentId = environmentId
                        )
                        this.envisoApiKey = envisoKeysData.apiKey
                        this.envisoApiSecret = envisoKeysData.apiSecret
                        this.envisoTenantKey = envisoKeysData.tenantKey
                        this.envisoEnvironmentId = environmentId
                    }
                }
            }
        }
    }

    init {
        //check data from profile if edit profile is opened
        if (profileManager.isEditProfile && profileManager.profileEntity.isEnvisoConfigured) {
            // Arguments are positional here, so their order must match the EnvisoConfigurationKeys
            // constructor: api key, secret, tenant key, environment.
            _envisoConfigKeys.value = EnvisoConfigurationKeys(
                profileManager.profileEntity.envisoApiKey,
                profileManager.profileEntity.envisoApiSecret,
                profileManager.profileEntity.envisoTenantKey,
                EnvisoEnvironmentValues.getEnvironmentResId(profileManager.profileEntity.envisoEnvironmentId)
            )
        } else {
            val key = encryptedSharedPreferencesManager
                .readStringValue("enviso_api_key")
            // Stored values are used only when an api key exists. A missing secret or tenant key
            // falls back to an empty string.
            if (!key.isNullOrEmpty()) {
                val apiSecret = encryptedSharedPreferencesManager
                    .readStringValue("enviso_api_secret") ?: ""
                val tenantKey = encryptedSharedPreferencesManager
                    .readStringValue("enviso_tenant_key") ?: ""
                val environmentId = encryptedSharedPreferencesManager
                    .readIntValue("enviso_environment_id")
                // The profile is filled from preferences before the values are published, so both
                // hold the same keys.
                profileManager.updateProfileEntity {
                    this.envisoApiKey = key
                    this.envisoApiSecret = apiSecret
                    this.envisoTenantKey = tenantKey
                    this.envisoEnvironmentId = environmentId
                }
                _envisoConfigKeys.value = EnvisoConfigurationKeys(
                    apiKey = key,
                    apiSecret = apiSecret,
                    tenantKey = tenantKey,
                    environmentId = EnvisoEnvironmentValues.getEnvironmentResId(
                        environmentId
                    )
                )
            }
        }
    }
}
