/*
 * Works out which environment id to pre-select when the environment setup screen opens, and
 * publishes it through a read-only LiveData. The init block launches a coroutine in
 * viewModelScope. When an already configured profile is being edited, it takes that profile's
 * stored id. Otherwise it reads the cached id from encrypted preferences, falling back to the
 * production id.
 */
package com.app.admission.ui.auth.enviso_scan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.profile.manager.ProfileManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class EnvisoConfigScanViewModel @Inject constructor(
    profileManager: ProfileManager,
    encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) : BaseViewModel() {
    private val _envisoEnvironment = MutableLiveData<Int>()
    val envisoEnvironment: LiveData<Int>
        get() = _envisoEnvironment

    init {
        viewModelScope.launch {
            // Both flags must be true to reuse the profile's id. Editing a profile that was never
            // configured still falls through to the cached preference.
            val envId = if (profileManager.isEditProfile && profileManager.profileEntity.isEnvisoConfigured) {
                // Repopulate with existing
                profileManager.profileEntity.envisoEnvironmentId
            } else {
                // Populate with default cached environment
                encryptedSharedPreferencesManager.readIntValue(
                    "enviso_environment_id",
                    EnvisoEnvironmentValues.PRODUCTION.id
                )
            }
            // viewModelScope runs on the main dispatcher, so setting value directly rather than
            // postValue is allowed here.
            _envisoEnvironment.value = envId
        }
    }
}
