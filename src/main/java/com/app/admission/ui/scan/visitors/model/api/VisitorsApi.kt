/*
 * Declares a Retrofit service with two suspending POST calls, each sending a request object as the
 * body and returning the HTTP response wrapped in Response.
 */
package com.app.admission.ui.scan.visitors.model.api

import com.app.admission.ui.scan.visitors.model.datamodel.request.GetReaderSummaryRequest
import com.app.admission.ui.scan.visitors.model.datamodel.request.GetVisitorsRequest
import com.app.admission.ui.scan.visitors.model.datamodel.response.GetReaderSummaryResponse
import com.app.admission.ui.scan.visitors.model.datamodel.response.GetTodaysVisitorsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface VisitorsApi {

    /**
     * Paths are relative to the Retrofit base URL; Response lets callers check the status code and
     * error body instead of getting an exception on non-2xx replies.
     */
    @POST("General/GetReaderSummary")
    suspend fun getReaderInfo(
        @Body getReaderSummary: GetReaderSummaryRequest
    ): Response<GetReaderSummaryResponse>

    @POST("Subscriptions/FindSubscriptionLogs")
    suspend fun getVisitorsLog(
        @Body visitorsRequest: GetVisitorsRequest
    ): Response<GetTodaysVisitorsResponse>

}
