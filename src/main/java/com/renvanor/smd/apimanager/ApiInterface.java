/*
 * Declares the web service endpoints as Retrofit POST calls. Each call sends its request object as
 * the body and returns a Call for the caller to enqueue or execute, with the response decoded into
 * the named result type. The paths are relative, so they resolve against the slash-terminated base
 * URL that ApiClient sets. They are sent exactly as written, which is why some end in a slash and
 * others do not.
 */
package com.renvanor.smd.apimanager;

import com.renvanor.smd.webservicecalls.request.AuthEmpRequest;
import com.renvanor.smd.webservicecalls.request.CodeValidationRequest;
import com.renvanor.smd.webservicecalls.request.DevaluateSubRequest;
import com.renvanor.smd.webservicecalls.request.FindEmployeesRequest;
import com.renvanor.smd.webservicecalls.request.FindSubscriptionsRequest;
import com.renvanor.smd.webservicecalls.request.GetCardRequest;
import com.renvanor.smd.webservicecalls.request.GetReaderRequest;
import com.renvanor.smd.webservicecalls.request.GetReaderSummaryRequest;
import com.renvanor.smd.webservicecalls.request.GetTodaysVisitorsRequest;
import com.renvanor.smd.webservicecalls.request.GetWsdlVersionRequest;
import com.renvanor.smd.webservicecalls.request.LoadAppConfigRequest;
import com.renvanor.smd.webservicecalls.request.RegisterSubscriptionRefusationLogRequest;
import com.renvanor.smd.webservicecalls.request.ZoneRequest;
import com.renvanor.smd.webservicecalls.response.AuthEmpResult;
import com.renvanor.smd.webservicecalls.response.DevaluateSubResult;
import com.renvanor.smd.webservicecalls.response.FindEmployeeResult;
import com.renvanor.smd.webservicecalls.response.FindEmployeesResult;
import com.renvanor.smd.webservicecalls.response.FindSubscriptionResult;
import com.renvanor.smd.webservicecalls.response.GenericResult;
import com.renvanor.smd.webservicecalls.response.GetCardResult;
import com.renvanor.smd.webservicecalls.response.GetFullCardResponse;
import com.renvanor.smd.webservicecalls.response.GetReaderResult;
import com.renvanor.smd.webservicecalls.response.GetReaderSummaryResult;
import com.renvanor.smd.webservicecalls.response.GetTodaysVisitorsResponse;
import com.renvanor.smd.webservicecalls.response.GetWsdlVersionResult;
import com.renvanor.smd.webservicecalls.response.LoadAppConfigResult;
import com.renvanor.smd.webservicecalls.response.RegisterSubscriptionRefusationLogResponse;
import com.renvanor.smd.webservicecalls.response.ValidationResult;
import com.renvanor.smd.webservicecalls.response.ZoneReaderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Posts the configuration request and decodes the reply into LoadAppConfigResult.
     */
    @POST("General/LoadApplicationConfigurations")
    Call<LoadAppConfigResult> loadApplicationConfigurations(@Body LoadAppConfigRequest request);

    /**
     * Used by AuthEmployeeCallManager, which reads the success flag and the person id from the
     * nested result.
     */
    @POST("General/AuthenticateEmployee/")
    Call<AuthEmpResult> authEmployees(@Body AuthEmpRequest request);

    /**
     * Posts to the same path as findEmployee. The two methods differ only in the type the body is
     * decoded into, so pick the one whose shape matches the payload the server returns.
     */
    @POST("General/FindEmployees/")
    Call<FindEmployeesResult> findEmployees(@Body FindEmployeesRequest request);

    /**
     * Same endpoint and request type as findEmployees, but the reply is decoded into
     * FindEmployeeResult.
     */
    @POST("General/FindEmployees/")
    Call<FindEmployeeResult> findEmployee(@Body FindEmployeesRequest request);

    @POST("Subscriptions/DevaluateSubscription/")
    Call<DevaluateSubResult> devaluateSubscription(@Body DevaluateSubRequest request);

    @POST("General/GetReaders/")
    Call<GetReaderResult> getReaders(@Body GetReaderRequest request);

    /**
     * The only endpoint here whose reply is wrapped in GenericResult, with the reader summary as
     * its type argument.
     */
    @POST("General/GetReaderSummary/")
    Call<GenericResult<GetReaderSummaryResult>> getReaderSummary(@Body GetReaderSummaryRequest request);

    /**
     * Called by ConfigurationManager on an interface obtained for an explicit URL.
     */
    @POST("General/GetCurrentWsdlVersion/")
    Call<GetWsdlVersionResult> getWsdlVersion(@Body GetWsdlVersionRequest request);

    @POST("General/IsValidVerificationCode")
    Call<ValidationResult> verifyCode(@Body CodeValidationRequest codeValidationRequest);

    /**
     * Takes the same GetCardRequest as getFindPersonCards, but targets the single-card path and
     * decodes into GetCardResult.
     */
    @POST("General/GetCard")
    Call<GetCardResult> getCardResult(@Body GetCardRequest request);

    /**
     * Reuses GetCardRequest and decodes the person's cards into GetFullCardResponse.
     */
    @POST("General/FindPersonCards")
    Call<GetFullCardResponse> getFindPersonCards(@Body GetCardRequest request);

    @POST("General/FindAccessZones")
    Call<ZoneReaderResponse> getAccessZones(@Body ZoneRequest request);

    /**
     * Posts to the subscription logs path using the GetTodaysVisitors request and response types.
     */
    @POST("Subscriptions/FindSubscriptionLogs/")
    Call<GetTodaysVisitorsResponse> getSubscriptionLogs(@Body GetTodaysVisitorsRequest request);

    @POST("Subscriptions/FindSubscriptions")
    Call<FindSubscriptionResult> findSubscriptionResult(@Body FindSubscriptionsRequest request);

    /**
     * Sends a refusation log entry and decodes the server's reply into
     * RegisterSubscriptionRefusationLogResponse.
     */
    @POST("Subscriptions/RegisterSubscriptionRefusationLog/")
    Call<RegisterSubscriptionRefusationLogResponse> registerSubscriptionRefusationLog(@Body RegisterSubscriptionRefusationLogRequest request);
}
