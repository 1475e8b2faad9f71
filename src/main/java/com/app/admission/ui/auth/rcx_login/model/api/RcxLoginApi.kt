/*
 * Declares a Retrofit service with three suspending POST calls under General/ that fetch readers,
 * find employees and authenticate an employee. Each call returns a Retrofit Response wrapper, so
 * non-2xx HTTP statuses reach the caller rather than throwing. The first two calls reuse the WSDL
 * version request type as their body.
 */
package com.app.admission.ui.auth.rcx_login.model.api

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.app.admission.ui.auth.rcx_login.model.datamodel.request.EmployeeLoginRequest
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.EmployeeLoginResponse
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.FindEmployeesResultNew
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.GetReaderResultNew

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RcxLoginApi {
    @POST("General/GetReaders/")
    suspend fun getReaders(@Body getReaderRequest: GetWsdlVersionRequest?): Response<GetReaderResultNew>

    @POST("General/FindEmployees/")
    suspend fun findEmployees(@Body findEmployeesRequest: GetWsdlVersionRequest?): Response<FindEmployeesResultNew>

    /**
     * The request may be null, and the authentication outcome comes back in the response body.
     */
    @POST("General/AuthenticateEmployee/")
    suspend fun loginEmployee(@Body authEmpRequest: EmployeeLoginRequest?): Response<EmployeeLoginResponse>
}
