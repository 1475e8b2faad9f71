/*
 * Declares suspending Retrofit calls for listing access zones, listing the readers in a zone,
 * selecting a tenant, renewing a token and scanning a ticket. Each call returns a Retrofit
 * Response rather than a bare body, so callers must check the status and body themselves.
 */
package com.app.admission.ui.auth.enviso_login.model.api

import com.app.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoRenewTokenRequestNew
import com.app.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoSelectTenant
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoRenewTokenResponseNew
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoSelectTenantResponse
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponseNew
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EnvisoAuthApi {

    /**
     * Fetches one page of zones; pagesize and pagetoken go in the query string.
     */
    @GET("integrationapi/v1/accesszones")
    suspend fun envisoAccessZone(
        @Query("pagesize") pagesize:Int,
        @Query("pagetoken") pagetoken:String
    ):Response<List<EnvisoZone>>

    /**
     * The zone id is put into the URL path, and readers are parsed into the same EnvisoZone type
     * as zones.
     */
    @GET("integrationapi/v1/accesszones/{accesszoneid}/accessreaders")
    suspend fun envisoReader(
        @Path("accesszoneid") accesszoneid:String
    ):Response<List<EnvisoZone>>

    @POST("systemcenterapi/v1/tenants/selecttenant")
    suspend fun envisoSelectTenant(
        @Body request: EnvisoSelectTenant?
    ):Response<EnvisoSelectTenantResponse>

    /**
     * Posts a renew request and returns the renew response wrapped in Response.
     */
    @POST("authenticationapi/v1/renew")
    suspend fun envisoRefreshToken(
        @Body request: EnvisoRenewTokenRequestNew?
    ):Response<EnvisoRenewTokenResponseNew>

    /**
     * The ticket value becomes the last path segment, and the reader id is sent as a query
     * parameter.
     */
    @POST("scanningapi/v2/scan/{id}")
    suspend fun envisoScan(
        @Path("id") ticket:String?,
        @Query("accessreaderid") readerId:String
    ):Response<EnvisoScanResponseNew>
}
