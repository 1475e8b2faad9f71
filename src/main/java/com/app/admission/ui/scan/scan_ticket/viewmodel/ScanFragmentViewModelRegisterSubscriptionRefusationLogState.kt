/*
 * Handles each state of the subscription refusal-log call in the same way as the find-person-cards
 * handler. Loading and errors set the same fields, and unauthorized errors get the same config
 * message. Unlike that handler, it also takes the request that was sent, so that on success it can
 * trace the person card id and reader id that were logged. On the error path only the failure code
 * 2 is traced, without those ids.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel

import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.scan.scan_ticket.model.datamodel.request.RegisterSubscriptionRefusationLogRequestNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.RegisterSubscriptionRefusationLogResponseNew
import com.renvanor.smd.R

/**
 * [ScanFragmentViewModel] Extension function for handling Register Subscription Refusation Log state responses
 *
 * @param result NetworkState<RegisterSubscriptionRefusationLogResponseNew>
 * @param request [RegisterSubscriptionRefusationLogRequestNew] request
 */
internal fun ScanFragmentViewModel.handleRegisterSubscriptionRefusationLogState(
    result: NetworkState<RegisterSubscriptionRefusationLogResponseNew>,
    request: RegisterSubscriptionRefusationLogRequestNew,
) {
    when (result) {
        is NetworkState.Loading -> {
            _loading.value = result.loading
        }
        is NetworkState.Error -> {
            appTracingManager.addLog(2, "RegisterSubscriptionRefusionLog")
            if (result.code == ApiErrorCode.UNAUTHORIZED) {
                _toastErrorMessage.value = R.string.incorrect_config
            } else {
                _toastErrorMessage.value = result.code.errorMessage

            }
        }
        is NetworkState.Success -> {
            // The criteria object is nullable, and a null id or criteria makes toString() return
            // "null", so the trace reads "Person Card Id: null" rather than failing.
            appTracingManager.addLog(3,
                "Person Card Id: " + request.subscriptionRefusationLogCriteria?.personCardId.toString())
            appTracingManager.addLog(3,
                "Reader Id: " + request.subscriptionRefusationLogCriteria?.readerId.toString())
            // Completion code 1 is written after the two detail lines at level 3, so the ids
            // appear in the trace before the success entry.
            appTracingManager.addLog(1, "RegisterSubscriptionRefusionLog")
        }
    }
}
