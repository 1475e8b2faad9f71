/*
 * Wraps three RcxLoginApi calls (finding employees, fetching readers and logging an employee in),
 * each passed as a lambda to callAPI, which returns a Flow of NetworkState for the caller to
 * collect. The injected API is the only state held.
 */
package com.app.admission.ui.auth.rcx_login.model.repository

import com.app.admission.networking.api.NetworkState
import com.app.admission.networking.api.callAPI
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.app.admission.ui.auth.rcx_login.model.api.RcxLoginApi
import com.app.admission.ui.auth.rcx_login.model.datamodel.request.EmployeeLoginRequest
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.EmployeeLoginResponse
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.FindEmployeesResultNew
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.GetReaderResultNew
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RcxLoginRepository @Inject constructor(private val rcxLoginApi: RcxLoginApi) {

    /**
     * findEmployees and getReaders both send a GetWsdlVersionRequest. The API call runs only when
     * callAPI invokes the lambda.
     */
    suspend fun findEmployees(loginRequest: GetWsdlVersionRequest): Flow<NetworkState<FindEmployeesResultNew>> =
        callAPI {
            rcxLoginApi.findEmployees(loginRequest)
        }


    suspend fun getReaders(loginRequest: GetWsdlVersionRequest): Flow<NetworkState<GetReaderResultNew>> =
        callAPI {
            rcxLoginApi.getReaders(loginRequest)
        }




    /**
     * Same pattern as the two lookups, but with an EmployeeLoginRequest as the body.
     */
    suspend fun loginEmployee(loginRequest: EmployeeLoginRequest): Flow<NetworkState<EmployeeLoginResponse>> =
        callAPI {
            rcxLoginApi.loginEmployee(loginRequest)
        }
}
