/*
 * Decides at startup whether authentication can be skipped. On creation it clears the profile
 * manager's logged-in flag. `checkLoginStatus` then either restores the last logged-in profile and
 * emits true on `isLoggedIn`, or reports through `hasProfile` whether any profile exists. Each
 * call sets only one of the two values.
 */
package com.app.admission.ui.auth.activity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.profile.manager.ProfileManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val profileManager: ProfileManager
) : BaseViewModel() {

    private val _isLoggedIn = MutableLiveData<Boolean>()
    private val _hasProfile = MutableLiveData<Boolean>()

    val isLoggedIn: LiveData<Boolean> get() = _isLoggedIn
    val hasProfile: LiveData<Boolean> get() = _hasProfile

    init {
        // Every new instance starts with the flag cleared, before `checkLoginStatus` runs.
        profileManager.isLoggedIn = false
    }

    fun checkLoginStatus() {
        viewModelScope.launch {
            if (profileManager.isLastLoggedInProfileAvailable()) {
                profileManager.setLastLoggedInProfile()
                // The profile is restored before true is emitted, so observers already find it
                // set.
                _isLoggedIn.value = true
            } else {
                // This runs only without a last profile, and `isLoggedIn` stays unset here.
                _hasProfile.value = profileManager.hasProfile()
            }
        }
    }

}
