/*
 * Declares a Retrofit suspend endpoint that POSTs a FindSubscriptionsRequestNew body to the
 * subscription search path; returning the raw Response leaves checking the status and a null body
 * to callers.
 */
package com.app.admission.ui.scan.scan_result.model.api

import com.app.admission.ui.scan.scan_result.model.api.datamodel.request.FindSubscriptionsRequestNew
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FindSubscriptionApi {

    @POST("/Subscriptions/FindSubscriptions")
   suspend fun findSubscription(@Body findSubscriptionsRequest: FindSubscriptionsRequestNew?): Response<FindSubscriptionResultNew>

}
