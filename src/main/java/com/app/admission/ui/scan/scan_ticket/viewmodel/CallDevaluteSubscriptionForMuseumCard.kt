/*
 * Devalues a museum card subscription with the same request criteria as callDevaluateSubscription,
 * but it handles every success the same way. Loading states drive _loading. Any success clears the
 * scan-started flag and passes its data, with the first subscription entry, to
 * handleDevaluateResponse. Errors clear the flag and post a toast message id. It has no
 * additional-case or activity-result flags and never checks the devaluation state.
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

/** For MuseumCard subscription tickets: calls the DevaluateSubscription service. **/

suspend fun ScanFragmentViewModel.callDevaluteSubscriptionForMuseumCard(
    subscriptionDataList: java.util.ArrayList<SubscriptionData>?,
    subId: String,
    cardNumber: String,
    markdowns: Int
) {

    val dscn = DevaluateSubCriteriaNew()
    // A non-empty list supplies the subId from its first entry; a null or empty list uses the
    // subId argument.
    if (subscriptionDataList != null && subscriptionDataList.isNotEmpty() && subscriptionDataList.size > 0) {
        val subscriptionData = subscriptionDataList[0]
        dscn.subId = subscriptionData.subId
    } else {
        dscn.subId = subId
    }
    appTracingManager.addLog(
        13,
        cardNumber
    )
    // The longer "//n" suffix is checked before "/n", so "A//n" becomes "A" rather than "A/". Each
    // replace strips every occurrence in the string.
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
    // Without isAfterRCXVersion8110() no Includes is sent. admissionImage needs
    // isAfterRCXVersion8220() as well.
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
    // Each new state emitted by the flow cancels the block still handling the previous one.
    scanRepository.devaluateSubscription(deactivateSubRequestNew).collectLatest {
        when (it) {
            is NetworkState.Loading -> {
                _loading.value = it.loading
            }

            is NetworkState.Success -> {
                AdmissionApp.setScannedStarted(false)
                // The devaluation state is not inspected, so refused results also reach
                // handleDevaluateResponse. The !! requires a Success to carry data.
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
                // An UNAUTHORIZED code maps to incorrect_config; any other code supplies its own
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
