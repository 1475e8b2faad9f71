/*
 * Checks a verification code for a card against the server and, once the code is accepted, starts
 * the card lookup for that same card number. The request is logged with code 0, an error with 2
 * and a success with 1, all under the code-validation request type.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel

import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.di.firebase.enums.TraceName
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.scan.scan_ticket.model.datamodel.request.CodeValidationRequestNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.request.VerificationCodeCriteriaNew
import com.renvanor.smd.R
import com.renvanor.smd.webservicecalls.RequestType
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels handling of a state that is still running when the next one arrives, so
 * only the newest state finishes.
 */
suspend fun ScanFragmentViewModel.verifyCode(cardNumber: String, code: String) {
    //preparing request data
    val criteria = VerificationCodeCriteriaNew()
    criteria.cardNumber = cardNumber
    criteria.code = code
    val request = CodeValidationRequestNew(
        serviceContextRequest, criteria
    )

    //logging the request
    appTracingManager.addLog(0, RequestType.IS_VALID_VERIF_CODE.stringValue)

    //calling the api for code verification
    scanRepository.verifyCode(request).collectLatest { verifyCodeState ->
        if (verifyCodeState is NetworkState.Loading) {
            _loading.value = verifyCodeState.loading
        } else if (verifyCodeState is NetworkState.Error) {

            appTracingManager.addLog(2,RequestType.IS_VALID_VERIF_CODE.stringValue)

            val errorCode = verifyCodeState.code
            // Unlike the app-config handler, unauthorized here shows a toast rather than the error
            // message.
            if (errorCode == ApiErrorCode.UNAUTHORIZED) {
                _toastErrorMessage.value = R.string.incorrect_config
            } else {
                _toastErrorMessage.value = errorCode.errorMessage
            }
        } else if (verifyCodeState is NetworkState.Success) {

            // callGetCard then gets an empty serial number and the RCX_MANUAL trace.
            appTracingManager.addLog(1,RequestType.IS_VALID_VERIF_CODE.stringValue)

            //if code is verified then it will call get card api
            callGetCard(cardNumber, "", TraceName.RCX_MANUAL)
        }
    }
}
