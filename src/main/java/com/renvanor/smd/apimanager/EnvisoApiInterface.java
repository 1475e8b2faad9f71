/*
 * Declares the Retrofit calls for login, token renewal and ticket scanning, each a POST. Login
 * takes its api key as a single header; renewal and scan take a header map built by their
 * managers, and scan also puts the ticket number into the path.
 */
package com.renvanor.smd.apimanager;

import com.renvanor.smd.webservicecalls.request.EnvisoRenewTokenRequest;
import com.renvanor.smd.webservicecalls.request.entities.EnvisoLoginRequest;
import com.renvanor.smd.webservicecalls.request.entities.EnvisoScanResponse;
import com.renvanor.smd.webservicecalls.response.EnvisoLoginResponse;
import com.renvanor.smd.webservicecalls.response.EnvisoRenewTokenResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EnvisoApiInterface {

    /**
     * The body carries the credentials, while the key travels in the x-api-key header.
     */
    @POST("authenticationapi/v1/login/user")
    Call<EnvisoLoginResponse> envisoLogin(@Body EnvisoLoginRequest envisoLoginRequest, @Header("x-api-key") String apiKey);

    @POST("authenticationapi/v1/renew")
    Call<EnvisoRenewTokenResponse> envisoRenewToken(@Body EnvisoRenewTokenRequest request,@HeaderMap Map<String, String> headers);

    @POST("scanningapi/v2/scan/{id}")
    Call<EnvisoScanResponse> envisoScan(@Path(value = "id") String ticketNumber, @HeaderMap Map<String, String> headers);
}
