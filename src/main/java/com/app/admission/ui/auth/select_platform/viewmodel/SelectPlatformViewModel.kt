/*
 * Shows the current profile's platform setup on a screen and runs login and save through
 * ProfileManager. loadConfigurations reads both flags from profileEntity inside viewModelScope and
 * publishes them together as one pair. loginProfile and saveProfile call the manager in a
 * coroutine and then report completion, through the one-shot login event or the caller's callback.
 */
package com.app.admission.ui.auth.select_platform.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.utils.SingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SelectPlatformViewModel @Inject constructor(private val profileManager: ProfileManager) :
    BaseViewModel() {

    /**
     * first holds the Rcx flag and second the Enviso flag, in the order loadConfigurations builds
     * the pair.
     */
    private val _configurations = MutableLiveData<Pair<Boolean, Boolean>>()
    private val _login = SingleLiveEvent<Boolean>()

    val configurations: LiveData<Pair<Boolean, Boolean>>
        get() = _configurations

    val login: LiveData<Boolean>
        get() = _login

    fun loadConfigurations() {
        viewModelScope.launch {
            val isRcxConfigured = profileManager.profileEntity.isRcxConfigured
            val isEnvisoConfigured = profileManager.profileEntity.isEnvisoConfigured
            _configurations.value = Pair(isRcxConfigured, isEnvisoConfigured)
        }
    }

    fun getRCXUserId(): String = profileManager.profileEntity.rcxUserId

    val envisoEmailId: String
        get() = profileManager.profileEntity.envisoEmailId

    val isProfileConfigured: Boolean
        get() {
            // In edit mode this is always false, even if a platform is already set up, so the
            // screen is not treated as finished.
            return if (isEditProfile()) false else profileManager.profileEntity.isAnyConfigured()
        }

    fun loginProfile() = viewModelScope.launch {
        profileManager.loginProfile()
        _login.value = true
    }

    fun isEditProfile() = profileManager.isEditProfile

    fun saveProfile(callback: () -> Unit) = viewModelScope.launch {
        profileManager.addUpdateProfile()
        callback.invoke()
    }
}
