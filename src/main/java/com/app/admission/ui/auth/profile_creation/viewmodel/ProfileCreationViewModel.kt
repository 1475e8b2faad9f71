/*
 * Backs a profile name screen. On construction it prefills the name when the profile manager
 * reports edit mode. When a name is submitted, it is saved through the manager, and afterwards the
 * name and a created flag are published. isValidName lets the screen check a candidate name before
 * submitting it.
 */
package com.app.admission.ui.auth.profile_creation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.ui.auth.profile_creation.enums.ProfileCreationValidation
import com.app.admission.utils.SingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
class ProfileCreationViewModel @Inject constructor(
    private val profileManager: ProfileManager
) : BaseViewModel() {

    /**
     * Set to true only after a name has been saved by setProfileName.
     */
    private val _isProfileCreated = SingleLiveEvent<Boolean>()
    val isProfileCreated: LiveData<Boolean> get() = _isProfileCreated

    /**
     * Holds null until it is set, either by the edit-mode prefill below or by a save.
     */
    private val _profileName = MutableLiveData<String?>()
    val profileName: LiveData<String?> get() = _profileName

    init {
        // Outside edit mode, nothing is read from profileEntity, so profileName stays null.
        if (profileManager.isEditProfile) {
            _profileName.value = profileManager.profileEntity.name
        }
    }

    /**
     * Returns the launched Job. Both LiveData values are set on viewModelScope's main dispatcher
     * after addUpdateProfileName returns, so observers never see the new name before the manager
     * has been asked to store it.
     */
    fun setProfileName(name: String) = viewModelScope.launch {
        profileManager.addUpdateProfileName(name)
        _profileName.value = name
        _isProfileCreated.value = true
    }

    /**
     * Checks run in order and the first match wins. For example, "" gives NAME_EMPTY, "ab" gives
     * NAME_LENGTH, and only names of three or more characters go on to the taken-name lookup.
     */
    fun isValidName(name: String): ProfileCreationValidation {
        return when {
            name.isEmpty() -> ProfileCreationValidation.NAME_EMPTY
            name.length < 3 -> ProfileCreationValidation.NAME_LENGTH
            // Blocks the calling thread until the IO check returns, so this runs only after the
            // cheaper empty and length checks pass. When isNameTaken returns true, the result
            // is UNIQUE_NAME.
            runBlocking(Dispatchers.IO) { profileManager.isNameTaken(name) } -> ProfileCreationValidation.UNIQUE_NAME
            else -> ProfileCreationValidation.VALID
        }
    }
}
