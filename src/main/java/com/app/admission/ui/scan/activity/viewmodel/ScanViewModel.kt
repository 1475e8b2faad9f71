/*
 * Starts or stops background token renewal through the token manager, but only for profiles with
 * Enviso configured, and stops it when the view model is cleared.
 */
package com.app.admission.ui.scan.activity.viewmodel

import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.networking.refresh_token.EnvisoTokenManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScanViewModel @Inject constructor(
    private val envisoTokenManager: EnvisoTokenManager,
    private val profileManager: ProfileManager
) : BaseViewModel() {
    /**
     * Called with no argument it starts renewal and with false it stops it; for unconfigured
     * profiles both calls do nothing.
     */
    fun setEnvisoTokenRenew(isEnabled: Boolean = true) {
        if (profileManager.profileEntity.isEnvisoConfigured) {
            if (isEnabled) envisoTokenManager.startRenewToken()
            else envisoTokenManager.stopRenewToken()
        }
    }

    override fun onCleared() {
        super.onCleared()
        setEnvisoTokenRenew(false)
    }
}
