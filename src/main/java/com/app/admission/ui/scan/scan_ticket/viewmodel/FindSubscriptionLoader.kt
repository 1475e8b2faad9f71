/*
 * Builds a find-subscriptions request for one person card and one page, then collects the
 * repository's result flow with a FindSubscriptionStateHandler that carries the card number
 * forward. The Includes flags choose which details the server returns. The criteria add paging and
 * an optional reader id, and the service context comes from the view model. The load call suspends
 * while the flow is collected, and collectLatest cancels handling of an older emission when a
 * newer one arrives.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.CriteriaRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.Includes
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.Paging
import com.app.admission.ui.scan.scan_result.model.api.datamodel.request.FindSubscriptionsRequestNew
import com.renvanor.smd.webservicecalls.RequestType

import kotlinx.coroutines.flow.collectLatest

class FindSubscriptionLoader(
    private val includeInValid: Boolean,
    private val viewModel: ScanFragmentViewModel,
    private val personId: String,
    private val startPageIndex: Int,
    private val pageSize: Int,
    private val cardNumber: String
) {

    suspend fun load() {
        val includes = Includes()
        // One flag drives both inactive and invalid, so a caller gets both kinds or neither.
        includes.inactive = includeInValid
        includes.invalid = includeInValid
        includes.log = false
        includes.personCards = false
        includes.image = false
        includes.expositionInfo = true
        includes.invalidityReasons = true
        includes.PriceGroup = true

        // Admission images are requested only when the view model's RCX version check returns
        // true.
        includes.AdmissionImage = viewModel.isAfterRCXVersion8220()
        val reqData = CriteriaRequest().apply {
            this.includeDetail = includes
            this.personCardId = personId
            // Start index and page size are passed through unchanged.
            this.paging = Paging(startPageIndex, pageSize)
            this.listForReader = true
            // With an empty reader id, readerId keeps the CriteriaRequest default instead of being
            // set to an empty string.
            if(viewModel.profileManager.profileEntity.rcxReaderId.isNotEmpty()){
                readerId = viewModel.profileManager.profileEntity.rcxReaderId
            }
        }
        val findSubscriptionsRequestNew = FindSubscriptionsRequestNew(
            context = viewModel.serviceContextRequest,
            criteria = reqData
        )

        // 0 marks the start of the call
        viewModel.appTracingManager.addLog(0, RequestType.FIND_SUBSCRIPTION.stringValue)

        // The start is logged before the request flow is collected, so the 0 entry always comes
        // before the 1 or 2 entry written by the handler.
        viewModel.scanRepository.findSubscriptionResult(findSubscriptionsRequestNew)
            .collectLatest(FindSubscriptionStateHandler(viewModel, cardNumber))
    }
}
