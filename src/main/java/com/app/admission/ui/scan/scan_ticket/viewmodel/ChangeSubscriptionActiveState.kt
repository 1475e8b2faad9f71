/*
 * Sends a request to switch one subscription's active flag and turns each network state the
 * repository emits into view model updates. Loading drives the spinner flag, an error sets a toast
 * string resource, and success publishes the returned activation result.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel

import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.scan.scan_ticket.model.datamodel.request.ActiveSubscriptionRequest
import com.app.admission.ui.scan.scan_ticket.model.datamodel.request.CriteriaActiveSubscription
import com.renvanor.smd.R
import kotlinx.coroutines.flow.collectLatest

suspend fun ScanFragmentViewModel.changeSubscriptionActiveState(subscriptionId: String, isValid: Boolean) {
    val request = ActiveSubscriptionRequest(serviceContextRequest, CriteriaActiveSubscription(subscriptionId, isValid))
    // collectLatest drops handling of an older state when a newer one arrives, but each branch
    // here only assigns a value.
    scanRepository.changeSubscriptionActiveState(activeSubscriptionRequest = request).collectLatest { subscriptionActiveStateResult ->

        if (subscriptionActiveStateResult is NetworkState.Loading) {
            _loading.value = subscriptionActiveStateResult.loading
        } else if (subscriptionActiveStateResult is NetworkState.Error) {
            // An unauthorized code shows the fixed configuration-error string rather than the
            // code's own message.
            if (subscriptionActiveStateResult.code == ApiErrorCode.UNAUTHORIZED) {
                _toastErrorMessage.value = R.string.incorrect_config
            } else {
                _toastErrorMessage.value = subscriptionActiveStateResult.code.errorMessage
            }
        } else if (subscriptionActiveStateResult is NetworkState.Success) {
            _isMembershipActivated.value = subscriptionActiveStateResult.data
        }
    }
}
