/*
 * Turns the network state of a subscription devaluation call into view model updates. Loading
 * drives the spinner flag. An error clears the scan-started flag, writes a trace entry and shows a
 * toast. A success builds a ScanResultDataModel from the response plus card details the view model
 * already holds, then opens either the failure dialog or the result dialog, depending on the
 * subscriptions returned.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel

import android.util.Log
import com.app.admission.app.AdmissionApp
import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResultNew
import com.renvanor.smd.R
import com.renvanor.smd.webservicecalls.RequestType
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData

/**
 * isAdditionalCase forces the activity-result flag on. subscriptionList goes into every result
 * model, and its first entry may get its remaining turns updated from the response.
 */
suspend fun ScanFragmentViewModel.handleDevaluateSubscriptionState(
    devaluateSubResultState: NetworkState<DevaluateSubResultNew>,
    isAdditionalCase:Boolean,
    isActivityResult: Boolean,
    cardNumber: String,
    subscriptionList: ArrayList<SubscriptionData>?
) {
    if (devaluateSubResultState is NetworkState.Loading) {
        _loading.value = devaluateSubResultState.loading
    } else if (devaluateSubResultState is NetworkState.Error) {
        // Cleared on both error and success but not during loading, so the flag drops once the
        // call has ended either way.
        AdmissionApp.isScannedStarted = false
        appTracingManager.addLog(2, RequestType.DEVALUATE_SUBSCRIPTION.stringValue)
        // As with the active-state call, an unauthorized code maps to the fixed
        // configuration-error string.
        if (devaluateSubResultState.code == ApiErrorCode.UNAUTHORIZED) {
            _toastErrorMessage.value = R.string.incorrect_config
        } else {
            _toastErrorMessage.value = devaluateSubResultState.code.errorMessage
        }
    } else if (devaluateSubResultState is NetworkState.Success) {
        AdmissionApp.isScannedStarted = false
        // A Success without data throws here, and every branch below assumes a payload.
        val result = devaluateSubResultState.data!!

        appTracingManager.addLog(1, RequestType.DEVALUATE_SUBSCRIPTION.stringValue)
        // If isAdditionalCase is true and isActivityResult is false, this gives true. If both are
        // false, it gives false.
        val activityResult = if (isAdditionalCase) {
            true
        } else {
            isActivityResult
        }
        // Records both inputs and the derived flag, so the chosen activity-result value can be
        // traced.
        appTracingManager.addLog(16,"isAdditioalCase = "+ isAdditionalCase.toString())
        appTracingManager.addLog(16,"isActivityResult = "+ isActivityResult.toString())
        appTracingManager.addLog(16,"tempActivityResult = "+ activityResult.toString())
        // No usable subscription and an empty list of invalidity reasons means the devaluation failed
        if (result.devaluateSubResultData?.subscriptions?.isEmpty() == true || result.devaluateSubResultData?.subscriptions?.get(0) == null) {

            // Only an invalidReason list that is present but empty takes this failure path. A null
            // or non-empty list falls through to the checks below, even when no subscription came
            // back.
            if (result.devaluateSubResultData?.invalidReason != null && result.devaluateSubResultData!!.invalidReason!!.isEmpty()) {
                Log.d("subscriptions",
                    "callDevaluateSubscription: Fails"
                )
                // Marks the card invalid and not an activity result, while validity stays true.
                scanResultDataModel.value = ScanResultDataModel(
                    isValidCard = false,
                    isActivityResult = false,
                    validity = true,
                    isNoSubscription = false,
                    isVerificationFailed = false,
                    isNoSubscriptionForReader = false,
                    isValidMusiumCard = false,
                    admissionManualValidation = admissionManualValidation,
                    cardNumber = cardNumber,
                    cardMessage = "",
                    cardName = cardName,
                    subscriptionId = subscriptionId.toString(),
                    pictureUrl = pictureUrl,
                    admissionImage = admissionIamge,
                    pictureBytes = null,
                    invalidMessage = result.devaluateSubResultData?.message,
                    invalidReason = "",
                    subscriptionDataList = subscriptionList,
                    invalidReasonList =  invalidReasonListFromResponse
                )
                _devaluateFailureDialog.value = result.devaluateSubResultData?.message
                // Returning keeps the empty-list branch below from overwriting this model and
                // opening the dialog a second time.
                return
            }
        }
        // Reached with an empty list only when invalidReason was null or non-empty. The card
        // counts as valid but validity is false, and the failure dialog still gets the message.
        if (result.devaluateSubResultData?.subscriptions?.isEmpty() == true) {
            scanResultDataModel.value = ScanResultDataModel(
                isValidCard = true,
                isActivityResult = activityResult,
                validity = false,
                isNoSubscription = false,
                isVerificationFailed = false,
                isNoSubscriptionForReader = false,
                isValidMusiumCard = false,
                admissionManualValidation = admissionManualValidation,
                cardNumber = cardNumber,
                cardMessage = "",
                cardName = cardName,
                subscriptionId = subscriptionId.toString(),
                pictureUrl = pictureUrl,
                admissionImage = admissionIamge,
                pictureBytes = null,
                invalidMessage = result.devaluateSubResultData?.message.toString(),
                invalidReason = "",
                subscriptionDataList = subscriptionList,
                invalidReasonList = invalidReasonListFromResponse
            )
            _devaluateFailureDialog.value = result.devaluateSubResultData?.message
        } else {
            // This branch also runs when the subscription list is null, so subscription can be
            // null and the turns update below is then skipped.
            val subscription = result.devaluateSubResultData?.subscriptions?.get(0)
            Log.d("subscriptions",
                "callDevaluateSubscription: Success"
            )
            // Guarded so an empty or null local list is never indexed. Remaining turns are copied
            // from the first returned subscription only when that value is non-null.
            if (subscriptionList != null && subscriptionList.isNotEmpty()) {
                subscription?.remainTurns?.let { subscriptionList[0]?.remainingTurns = it }
            }
            scanResultDataModel.value = ScanResultDataModel(
                isValidCard = true,
                isActivityResult = activityResult,
                validity = true,
                isNoSubscription = false,
                isVerificationFailed = false,
                isNoSubscriptionForReader = false,
                isValidMusiumCard = false,
                admissionManualValidation = admissionManualValidation,
                cardNumber = cardNumber,
                cardMessage = "",
                cardName = cardName,
                subscriptionId = subscriptionId.toString(),
                pictureUrl = pictureUrl,
                admissionImage = admissionIamge,
                pictureBytes = null,
                invalidMessage = result.devaluateSubResultData?.message.toString(),
                invalidReason = "",
                subscriptionDataList = subscriptionList,
                invalidReasonList = invalidReasonListFromResponse
            )
            // Unlike the failure paths, the result dialog receives the whole response data rather
            // than only its message.
            _showResultDialog.value = result.devaluateSubResultData
        }
    }
}
