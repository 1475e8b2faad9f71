/*
 * Declares the Retrofit endpoints used while scanning: cards, subscriptions, code validation and
 * app configuration. Each method is a suspend call that posts its request object as the body to a
 * path relative to the client's base URL. Each method returns the raw Response, so callers see the
 * HTTP status and must read body() themselves, which may be null on failure. Request parameters
 * are nullable, so a null argument is passed straight to Retrofit as the body.
 */
package com.app.admission.ui.scan.scan_ticket.model.api

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.LoadAppConfigResultNew
import com.app.admission.ui.scan.scan_result.model.api.datamodel.request.FindSubscriptionsRequestNew
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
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

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ScanApi {
    /**
     * Shares GetWsdlVersionRequest as its body type with getFindPersonCards, yet the two are
     * decoded into different response types.
     */
    @POST("General/GetCard")
    suspend fun getCardResult(@Body getCardRequest: GetWsdlVersionRequest?): Response<GetCardResultNew>

    /**
     * Returns the FindSubscriptionResultNew type that the subscription lookup exposes to the UI.
     * The paging and include flags travel inside the request criteria.
     */
    @POST("Subscriptions/FindSubscriptions")
    suspend fun findSubscriptionResult(@Body findSubscriptionsRequest: FindSubscriptionsRequestNew?): Response<FindSubscriptionResultNew>

    /**
     * This path and several below end with a slash. Retrofit keeps it when it resolves the path
     * against the base URL.
     */
    @POST("Subscriptions/ChangeSubscriptionActiveState/")
    suspend fun changeSubscriptionActiveState(@Body activeSubscriptionRequest: ActiveSubscriptionRequest?): Response<ActivateMembershipResponse>

    @POST("Subscriptions/RegisterSubscriptionRefusationLog/")
    suspend fun registerSubscriptionRefusationLog(@Body registerSubscriptionRefusationLogRequest: RegisterSubscriptionRefusationLogRequestNew?): Response<RegisterSubscriptionRefusationLogResponseNew>

    @POST("Subscriptions/DevaluateSubscription/")
    suspend fun devaluateSubscription(@Body devaluateSubRequest: DevaluateSubRequestNew?): Response<DevaluateSubResultNew>

    /**
     * Only the endpoint path and the request and response types are fixed here; what counts as a
     * valid code is decided by the service.
     */
    @POST("General/IsValidVerificationCode")
    suspend fun verifyCode(@Body codeValidationRequest: CodeValidationRequestNew?): Response<ValidationResultNew>

    @POST("General/LoadApplicationConfigurations/")
    suspend fun loadApplicationConfigurations(@Body loadApplicationConfigurationsRequest: LoadAppConfigRequestNew?): Response<LoadAppConfigResultNew>

    /**
     * Unlike getCardResult, this endpoint answers with the GetFullCardResponseNew type.
     */
    @POST("General/FindPersonCards")
    suspend fun getFindPersonCards(@Body getCardRequest: GetWsdlVersionRequest?): Response<GetFullCardResponseNew>
}
