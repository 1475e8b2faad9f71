/*
 * Turns each state of the find-person-cards call into view-model state. Loading sets the loading
 * flag, an error picks the toast message, and success stores the whole response. On success it
 * also takes the display name and picture URL from the first card's person. Each outcome is traced
 * with the same request-type label that getFindPersonCards logs with code 0 before the request.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel

import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.GetFullCardResponseNew
import com.renvanor.smd.R
import com.renvanor.smd.webservicecalls.RequestType

/**
 * [ScanFragmentViewModel] Extension function for handling Find Person Cards state responses
 *
 * @param result NetworkState<GetFullCardResponseNew>
 */
internal fun ScanFragmentViewModel.handleFindPersonCardsState(result: NetworkState<GetFullCardResponseNew>) {
    when (result) {
        is NetworkState.Loading -> {
            _loading.value = result.loading
        }
        is NetworkState.Error -> {
            appTracingManager.addLog(2, RequestType.FIND_PERSON_CARDS.stringValue)
            // An unauthorized error shows the incorrect-config string instead of the message
            // carried by the error code.
            if (result.code == ApiErrorCode.UNAUTHORIZED) {
                _toastErrorMessage.value = R.string.incorrect_config
            } else {
                _toastErrorMessage.value = result.code.errorMessage
            }
        }
        is NetworkState.Success -> {
            appTracingManager.addLog(1, RequestType.FIND_PERSON_CARDS.stringValue)
            _getFindPersonResponse.value = result.data
            // cardName and pictureUrl change only when at least one card comes back, so an empty
            // or null card list leaves their earlier values in place.
            if (result.data?.cards.isNullOrEmpty().not()) {
                cardName = getNameFromFindPerson(result.data?.cards?.get(0)?.person)
                // If the first card's person or its id is null, the safe calls make pictureUrl
                // null, and getPictureUrl is not called.
                pictureUrl = result.data?.cards?.get(0)?.person?.id?.let {
                    getPictureUrl(it)
                }
            }
        }
    }
}
