/*
 * Looks up a person's subscriptions through the repository and hands the outcome to the UI as
 * LiveData. findSubscription builds a request from the stored language setting and the profile's
 * shop id and password. It then collects the repository flow in viewModelScope and routes each
 * state: loading goes to the inherited loading flag, errors go to the toast message and success
 * goes to findSubscriptionData. The profile entity is read each time a request is built, so
 * changed credentials apply on the next call.
 */
package com.app.admission.ui.scan.scan_result.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.CriteriaRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.Includes
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.Paging
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.app.admission.ui.scan.scan_result.model.api.datamodel.request.FindSubscriptionsRequestNew
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
import com.app.admission.ui.scan.scan_result.model.api.repository.FindSubscriptionRepository
import com.app.admission.ui.scan.settings.enums.Language
import com.renvanor.smd.R

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class FindSubscriptionViewModel @Inject constructor(
    val findSubscriptionRepository: FindSubscriptionRepository,
    val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    val profileManager: ProfileManager
) : BaseViewModel() {

    /**
     * Within this class, only findSubscription writes this field. It sets .value from
     * viewModelScope, whose main dispatcher the setter requires.
     */
    var _findSubscriptionData = MutableLiveData<FindSubscriptionResultNew>()
    val findSubscriptionData: LiveData<FindSubscriptionResultNew>
        get() = _findSubscriptionData

    /**
     * One call launches one independent coroutine. Overlapping calls each write to the same
     * LiveData, so whichever success arrives last is what observers see.
     */
    fun findSubscription(
        personId: String,
        startPageIndex: Int,
        pageSize: Int,
        includeInValid: Boolean
    ) {
        viewModelScope.launch {
            // Falls back to Language.getDefaultLanguage() when no language code has been stored
            // under this key.
            val language = encryptedSharedPreferencesManager.readStringValue("setting_language_code", Language.getDefaultLanguage())
            val serviceContext = ServiceContextRequest(
                profileManager.profileEntity.rcxWebShopId,
                language, profileManager.profileEntity.rcxWebServicePassword
            )
            // includeInValid drives both inactive and invalid, so a caller cannot ask for one
            // without the other. Log, person cards and image are always left out of the response.
            val includeDetail = Includes().apply {
                inactive = includeInValid
                invalid = includeInValid
                log = false
                personCards = false
                image = false
                expositionInfo=true
                invalidityReasons = true
                PriceGroup = true
            }

            val criteria = CriteriaRequest().apply {
                this.includeDetail = includeDetail
                this.personCardId = personId
                // Page index and size are passed through unchecked; any range limits are left to
                // the service.
                this.paging = Paging(startPageIndex, pageSize)
                this.listForReader = true
            }

            val findSubscriptionsRequestNew = FindSubscriptionsRequestNew().apply {
                this.context = serviceContext
                this.criteria = criteria
            }

            // collectLatest cancels the handler for an earlier state when a newer one arrives.
            // Every branch here only sets a value without suspending, so in practice every state
            // is applied in order.
            findSubscriptionRepository.findSubscription(findSubscriptionsRequestNew)
                .collectLatest { state ->
                    when (state) {
                        is NetworkState.Loading -> {
                            _loading.value = state.loading
                        }

                        is NetworkState.Error -> {
                            // An unauthorized reply is shown as a configuration message, because
                            // the credentials sent come from the stored profile. Other codes show
                            // their own errorMessage resource.
                            if (state.code == ApiErrorCode.UNAUTHORIZED)
                                _toastErrorMessage.value = R.string.incorrect_config
                            else
                                _toastErrorMessage.value = state.code.errorMessage
                        }

                        is NetworkState.Success -> {
                            // Each success replaces the previous result rather than appending
                            // pages.
                            _findSubscriptionData.value = state.data
                        }

                        else -> {}
                    }
                }
        }
    }
}
