/*
 * Runs zone and reader setup after login and exposes the results as LiveData for the screen to
 * observe. selectTenant swaps in a tenant token and then loads that tenant's zones, and
 * callGetReader loads the readers of a chosen zone. setAccessZone and setReader store the picks,
 * and updateDb marks the profile configured. Every repository call yields NetworkState values:
 * Loading toggles the shared spinner, Error becomes a toast, and Success fills the matching
 * LiveData. Choices persist in encrypted preferences under fixed string keys.
 */
package com.app.admission.ui.auth.enviso_zone_reader_selection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoSelectTenant
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import com.app.admission.ui.auth.enviso_login.model.repository.EnvisoLoginRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class EnvisoZoneReaderViewModel @Inject constructor(
    private val rcxLoginRepository: EnvisoLoginRepository,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    private val profileManager: ProfileManager
) : BaseViewModel() {


    /**
     * Both the list and its elements may be null, but a successful load with null data becomes an
     * empty list, not null.
     */
    private var _readerData = MutableLiveData<List<EnvisoZone?>?>()
    val readerData: LiveData<List<EnvisoZone?>?>
        get() = _readerData

    private var _accessZoneName = MutableLiveData<String>()
    val accessZoneName: LiveData<String>
        get() = _accessZoneName

    private var _readerName = MutableLiveData<String>()

    val readerName: LiveData<String>
        get() = _readerName

    private var _tenantName = MutableLiveData<String>()
    val tenantName: LiveData<String>
        get() = _tenantName

    /** The zones of the tenant picked on this screen. */
    private var _zoneData = MutableLiveData<List<EnvisoZone>>()
    val zoneData: LiveData<List<EnvisoZone>>
        get() = _zoneData

    /**
     * Selects the picked tenant for the signed-in user: its token replaces the login's, its id is
     * stored, and then its zones are loaded.
     */
    fun selectTenant(tenantId: Int, tenantName: String?) {
        // A null tenant name is shown as empty text rather than left unset.
        _tenantName.value = tenantName ?: ""
        // The request combines the profile's email, the stored refresh token and the tenant id as
        // a string, so 42 becomes "42".
        val request = EnvisoSelectTenant(
            profileManager.profileEntity.envisoEmailId,
            encryptedSharedPreferencesManager.readStringValue("enviso_refresh_token"),
            tenantId.toString()
        )
        viewModelScope.launch {
            // With collectLatest, a new emission cancels any zone collection still running inside
            // the previous Success branch.
            rcxLoginRepository.selectTenant(request).collectLatest {
                when (it) {
                    is NetworkState.Loading -> _loading.value = it.loading
                    is NetworkState.Error -> showError(it)
                    is NetworkState.Success -> {
                        // The tenant token and id are stored before the zone request starts, so
                        // zones are fetched only after the tenant switch succeeds.
                        encryptedSharedPreferencesManager.writeStringValue("enviso_token", it.data?.token)
                        encryptedSharedPreferencesManager.writeStringValue("enviso_tenant_id", request.tenantId)
                        // This nested collect suspends the outer collector until the zone flow
                        // finishes.
                        rcxLoginRepository.envisoAccessZone().collectLatest { zones ->
                            when (zones) {
                                is NetworkState.Loading -> _loading.value = zones.loading
                                is NetworkState.Error -> showError(zones)
                                is NetworkState.Success -> _zoneData.value = zones.data.orEmpty()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A server-supplied message wins, and the error code's generic message is only a fallback.
     */
    private fun showError(error: NetworkState.Error<*>) {
        if (error.errorMessage != null) {
            _toastErrorMessageServer.value = error.errorMessage
        } else {
            _toastErrorMessage.value = error.code.errorMessage
        }
    }

    /**
     * This uses the same error rule as showError, written inline.
     */
    fun callGetReader(accessZoneId: String) {
        viewModelScope.launch {
            rcxLoginRepository.envisoReader(accessZoneId)
                .collectLatest {
                    when (it) {
                        is NetworkState.Loading -> _loading.value = it.loading
                        is NetworkState.Error -> if (it.errorMessage != null) {
                            _toastErrorMessageServer.value = it.errorMessage
                        } else {
                            _toastErrorMessage.value = it.code.errorMessage
                        }

                        is NetworkState.Success -> {
                            _readerData.value = it.data ?: emptyList()
                        }
                    }
                }
        }
    }

    /**
     * The steps run in order: set reader id and configured flag, persist the profile, store its
     * id, then run the callback.
     */
    fun updateDb(envisoReaderId: String, callback: Runnable) {
        viewModelScope.launch {


            profileManager.updateProfileEntity {

                this.envisoReaderId = envisoReaderId
                isEnvisoConfigured = true
            }
            // If persisting throws, the coroutine ends and the callback never runs.
            profileManager.addUpdateProfile()
            // The id is read after the save, so it is whatever _id the profile entity holds by
            // then.
            encryptedSharedPreferencesManager.writeLongValue(
                "logged_in_profile_id",
                profileManager.profileEntity._id
            )

            callback.run()

        }
    }

    /**
     * This returns the launched Job. A null zone shows as empty text, while the preferences
     * receive the null values as given.
     */
    fun setAccessZone(selectedZone: String?, selectedId: String?) = viewModelScope.launch {
        _accessZoneName.value = selectedZone ?: ""
        encryptedSharedPreferencesManager.writeStringValue("enviso_zone_id", selectedId)
        encryptedSharedPreferencesManager.writeStringValue("enviso_zone_name", selectedZone)
    }

    /**
     * As with zones, a null name shows as empty but is still written to preferences as null.
     */
    fun setReader(readerName: String?) = viewModelScope.launch {
        _readerName.value = readerName ?: ""
        encryptedSharedPreferencesManager.writeStringValue("enviso_reader_name", readerName)
    }

}
