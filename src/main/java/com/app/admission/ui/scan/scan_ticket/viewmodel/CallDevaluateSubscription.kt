/*
 * Sends a devaluation request for a scanned card and turns the repository's network states into
 * view-model state. The request criteria come from the subscription id, the cleaned card number,
 * profile ids, markdowns, the holiday preference and version-gated include options, all wrapped
 * with serviceContextRequest. A success with state 0 goes to handleDevaluateResponse, any other
 * state goes to handleDevaluateSubscriptionState with both flags, and an error becomes a toast
 * message id.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel

import com.app.admission.app.AdmissionApp
import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.scan.scan_ticket.model.datamodel.request.DevaluateSubCriteriaNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.request.DevaluateSubRequestNew
import com.renvanor.smd.R
import com.renvanor.smd.webservicecalls.RequestType
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import kotlinx.coroutines.flow.collectLatest

suspend fun ScanFragmentViewModel.callDevaluateSubscription(
    subscriptionDataList: java.util.ArrayList<SubscriptionData>?,
    subId: String,
    cardNumber: String,
    markdowns: Int,
    isAdditioalCase: Boolean,
    isActivityResult: Boolean) {

    val dscn = DevaluateSubCriteriaNew()
    // The first list entry's subId takes precedence over the subId argument; a null or empty list
    // falls back to the argument.
    if (subscriptionDataList != null && subscriptionDataList.isNotEmpty() && subscriptionDataList.size > 0) {
        val subscriptionData = subscriptionDataList[0]
        dscn.subId = subscriptionData.subId
    } else {
        dscn.subId = subId
    }
    // Logs the card number as received, before the suffix stripping below.
    appTracingManager.addLog(
        13,
        cardNumber
    )
    if (cardNumber.endsWith("\\n")) {
        dscn.cardNumber = cardNumber.replace("\\n", "")
    } else if (cardNumber.endsWith("//n")) {
        dscn.cardNumber = cardNumber.replace("//n", "")
    } else if (cardNumber.endsWith("/n")) {
        dscn.cardNumber = cardNumber.replace("/n", "")
    } else if (cardNumber.endsWith("\n")) {
        dscn.cardNumber = cardNumber.replace("\n", "")
    } else {
        dscn.cardNumber = cardNumber
    }
    dscn.empId = profileManager.profileEntity.rcxUserId
    dscn.markdowns = markdowns
    dscn.isImage = true
    dscn.holiday = !encryptedSharedPreferencesManager.readBooleanValue("prefHoliday")
    // Includes is attached only when isAfterRCXVersion8110() holds, and admissionImage is added
    // only when isAfterRCXVersion8220() also holds; otherwise includeDetail keeps its default.
    if (isAfterRCXVersion8110()) {
        val includes = DevaluateSubCriteriaNew.Includes()
        includes.cultureEventInfo = true
        if (isAfterRCXVersion8220()) {
            includes.admissionImage = true
        }
        dscn.includeDetail = includes
    }
    if (profileManager.profileEntity.rcxReaderId.length > 0) {
        dscn.readerId = profileManager.profileEntity.rcxReaderId
    }

    val deactivateSubRequestNew =
        DevaluateSubRequestNew(serviceContextRequest, dscn)

    appTracingManager.addLog(
        0,
        RequestType.DEVALUATE_SUBSCRIPTION.stringValue
    )
    // collectLatest cancels handling of an earlier state once a newer one is emitted.
    scanRepository.devaluateSubscription(deactivateSubRequestNew).collectLatest {
        when (it) {
            is NetworkState.Loading -> {
                _loading.value = it.loading
            }

            is NetworkState.Success -> {
                // a refusal (any state but 0) keeps the caller's list and activity result for its sheet
                if (it.data?.devaluateSubResultData?.getdevalSubState() != 0) return@collectLatest handleDevaluateSubscriptionState(
                    it, isAdditioalCase, isActivityResult, cardNumber, subscriptionDataList)
                // A null data makes the safe-call chain above yield null, which is not 0, so
                // execution reaches this line only with non-null data and the !! cannot throw.
                AdmissionApp.setScannedStarted(false)
                val devaluateSubResultNew = it.data!!
                appTracingManager.addLog(
                    1,
                    RequestType.DEVALUATE_SUBSCRIPTION.stringValue
                )
                handleDevaluateResponse(
                    devaluateSubResultNew, subscriptionDataList?.firstOrNull(), cardNumber
                )
            }

            is NetworkState.Error -> {
                AdmissionApp.setScannedStarted(false)
                appTracingManager.addLog(
                    2,
                    RequestType.DEVALUATE_SUBSCRIPTION.stringValue
                )
                // UNAUTHORIZED shows the incorrect_config string; every other code shows its own
                // errorMessage.
                if (it.code == ApiErrorCode.UNAUTHORIZED) {
                    _toastErrorMessage.value = R.string.incorrect_config
                } else {
                    _toastErrorMessage.value = it.code.errorMessage
                }
            }
        }
    }
}
