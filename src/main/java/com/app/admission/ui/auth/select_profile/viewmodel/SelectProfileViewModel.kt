/*
 * Backs the profile-selection screen by handing each action to ProfileManager inside
 * viewModelScope coroutines, so that work stops when the ViewModel is cleared. Profiles arrive as
 * a flow from getProfiles and reach observers through the profileList LiveData. Deletion, edit
 * mode and selection change ProfileManager state, while the settings PIN is read from encrypted
 * preferences.
 */
package com.app.admission.ui.auth.select_profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.di.room.entity.ProfileEntity

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class SelectProfileViewModel @Inject constructor(
    private val profileManager: ProfileManager,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) : BaseViewModel() {

    private val _profileList = MutableLiveData<List<ProfileEntity>>()
    val profileList: LiveData<List<ProfileEntity>> = _profileList

    fun setLastLoggedInProfile() = viewModelScope.launch {
        profileManager.setLastLoggedInProfile()
    }

    /**
     * A failing flow is logged and stops emitting; until then, each emitted list replaces the
     * LiveData value.
     */
    fun getProfiles(query: String = "") {
        viewModelScope.launch {
            profileManager.getProfiles(query)
                .catch { e -> e.printStackTrace() }
                .collectLatest {
                    _profileList.value = it
                }
        }
    }

    /**
     * The callback gets false when no profile remains, after edit mode is cleared, and true when
     * profiles remain but the last logged-in one is unavailable. It is not called otherwise.
     */
    fun deleteProfile(profileEntity: ProfileEntity, callback: (isLogout: Boolean) -> Unit) {
        viewModelScope.launch {
            profileManager.removeProfile(profileEntity)
            if (profileManager.hasProfile().not()) {
                setProfileEdit(false, null)
                callback.invoke(false)
            } else if (profileManager.isLastLoggedInProfileAvailable().not()) {
                callback.invoke(true)
            }
        }

    }

    fun setProfileEdit(isEditProfile: Boolean, profileEntity: ProfileEntity? = null) =
        viewModelScope.launch {
            profileManager.isEditProfile = isEditProfile
            profileEntity?.let {
                setProfile(it)
            }
        }

    fun setProfile(profileEntity: ProfileEntity, callback: Runnable? = null) = viewModelScope.launch {
        profileManager.setProfile(profileEntity)
        callback?.run()
    }

    /**
     * A missing key gives "1234"; a null from the manager becomes an empty string.
     */
    fun getCurrentPin(): String =
        encryptedSharedPreferencesManager.readStringValue("settings_pin", "1234") ?: ""

}
