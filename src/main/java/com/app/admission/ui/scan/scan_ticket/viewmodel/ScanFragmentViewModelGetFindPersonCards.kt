package com.app.admission.ui.scan.scan_ticket.viewmodel

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.CriteriaRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.Includes
import com.renvanor.smd.webservicecalls.RequestType
import kotlinx.coroutines.flow.collectLatest

/**
 * [ScanFragmentViewModel] Extension function that looks up the person cards for a card number
 * and hands every state of the call to [handleFindPersonCardsState]
 *
 * @param cardNumber number of the scanned card
 */
internal suspend fun ScanFragmentViewModel.getFindPersonCards(cardNumber: String) {
    // Only person and guest details are asked for; the image is left out because the picture is
    // shown through a URL built from the person id.
    val includeDetail = Includes()
    includeDetail.personDetails = true
    includeDetail.includeGuestDetails = true
    includeDetail.personImage = false
    val criteria = CriteriaRequest()
    criteria.number = cardNumber
    criteria.includeDetail = includeDetail
    criteria.modifiedSince = ""
    val findPersonCardRequest = GetWsdlVersionRequest(
        serviceContextRequest,
        criteria
    )

    // Level 0 marks the request being sent; the state handler logs 1 on success and 2 on error
    // under the same name.
    appTracingManager.addLog(0, RequestType.FIND_PERSON_CARDS.stringValue)

    // collectLatest suspends until the flow completes, so this function does not return before the
    // last state is handled.
    scanRepository.getFindPersonCards(findPersonCardRequest).collectLatest { result ->
        handleFindPersonCardsState(result)
    }
}
