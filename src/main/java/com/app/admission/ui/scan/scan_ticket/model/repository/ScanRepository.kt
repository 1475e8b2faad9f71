/*
 * Routes scan-screen network requests to the injected ScanApi, with one method per endpoint. Each
 * method passes a lambda that calls the matching ScanApi method to callAPI, and returns the
 * resulting Flow of NetworkState typed to that endpoint's response. The only state held is the api
 * reference, and nothing in this class makes one call depend on another or requires an order.
 */
package com.app.admission.ui.scan.scan_ticket.model.repository

import com.app.admission.networking.api.NetworkState
import com.app.admission.networking.api.callAPI
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.LoadAppConfigResultNew
import com.app.admission.ui.scan.scan_result.model.api.datamodel.request.FindSubscriptionsRequestNew
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
import com.app.admission.ui.scan.scan_ticket.model.api.ScanApi
import com.app.admission.ui.scan.scan_ticket.model.datamodel.request.ActiveSubscriptionRequest
import com.app.admission.ui.scan.scan_ticket.model.datamodel.request.CodeValidationRequestNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.request.DevaluateSubRequestNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.request.RegisterSubscriptionRefusationLogRequestNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.ActivateMembershipResponse
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResultNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.GetCardResultNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.GetFullCardResponseNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.RegisterSubscriptionRefusationLogResponseNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.ValidationResultNew

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ScanRepository @Inject constructor(
    val provideScanningApi: ScanApi
) {

    /**
     * Takes the same GetWsdlVersionRequest type as getFindPersonCards, but calls a different
     * endpoint and yields GetCardResultNew.
     */
    suspend fun getCardResult(getCardRequest: GetWsdlVersionRequest): Flow<NetworkState<GetCardResultNew>> {
        return callAPI { provideScanningApi.getCardResult(getCardRequest) }
    }

    suspend fun findSubscriptionResult(findSubscriptionsRequest: FindSubscriptionsRequestNew): Flow<NetworkState<FindSubscriptionResultNew>> {
        return callAPI { provideScanningApi.findSubscriptionResult(findSubscriptionsRequest) }
    }

    /**
     * The request goes to the api exactly as the caller built it, so any checks on the
     * subscription must happen before this call.
     */
    suspend fun devaluateSubscription(devaluateSubRequest: DevaluateSubRequestNew): Flow<NetworkState<DevaluateSubResultNew>> {
        return callAPI { provideScanningApi.devaluateSubscription(devaluateSubRequest) }
    }

    /**
     * Reuses GetWsdlVersionRequest as its request type, so a caller can send one request object to
     * either card endpoint.
     */
    suspend fun getFindPersonCards(getCardRequest: GetWsdlVersionRequest): Flow<NetworkState<GetFullCardResponseNew>> {
        return callAPI { provideScanningApi.getFindPersonCards(getCardRequest) }
    }

    suspend fun verifyCode(codeValidationRequest: CodeValidationRequestNew): Flow<NetworkState<ValidationResultNew>> {
        return callAPI { provideScanningApi.verifyCode(codeValidationRequest) }
    }

    /**
     * Whether the subscription is switched on or off depends on the contents of
     * ActiveSubscriptionRequest, since this method forwards it unchanged.
     */
    suspend fun changeSubscriptionActiveState(activeSubscriptionRequest: ActiveSubscriptionRequest): Flow<NetworkState<ActivateMembershipResponse>> {
        return callAPI { provideScanningApi.changeSubscriptionActiveState(activeSubscriptionRequest) }
    }

    /**
     * The repository name differs from the api method it calls, loadApplicationConfigurations,
     * which matters when searching for callers.
     */
    suspend fun getLoadAppConfiguration(loadAppConfigRequestNew: LoadAppConfigRequestNew): Flow<NetworkState<LoadAppConfigResultNew>> {
        return callAPI { provideScanningApi.loadApplicationConfigurations(loadAppConfigRequestNew) }
    }

    /**
     * Like the other methods, it passes the API call as a lambda, so the request is only made when
     * callAPI invokes it.
     */
    suspend fun registerSubscriptionRefusationLog(registerSubscriptionRefusationLogRequest: RegisterSubscriptionRefusationLogRequestNew): Flow<NetworkState<RegisterSubscriptionRefusationLogResponseNew>> {
        return callAPI { provideScanningApi.registerSubscriptionRefusationLog(registerSubscriptionRefusationLogRequest) }
    }

}
