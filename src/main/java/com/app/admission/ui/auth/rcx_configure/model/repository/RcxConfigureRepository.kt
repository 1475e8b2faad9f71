/*
 * Fetches the WSDL version and loads application configuration for the configuration screen. Each
 * request is passed unchanged to the injected RcxConfigureApi inside a callAPI lambda, and callAPI
 * returns it as a Flow of NetworkState values.
 */
package com.app.admission.ui.auth.rcx_configure.model.repository

import com.app.admission.networking.api.NetworkState
import com.app.admission.networking.api.callAPI
import com.app.admission.ui.auth.rcx_configure.model.api.RcxConfigureApi
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.GetWsdlVersionResponse
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.LoadAppConfigResultNew
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The injected API is the only state the repository holds.
 */
class RcxConfigureRepository @Inject constructor(val rcxConfigureApi: RcxConfigureApi) {
    suspend fun getWsdlVersion(loginRequest: GetWsdlVersionRequest): Flow<NetworkState<GetWsdlVersionResponse>> {
        return callAPI {
            rcxConfigureApi.getWsdlVersion(loginRequest)
        }
    }


    /**
     * Works the same way as getWsdlVersion, but sends the request to
     * loadApplicationConfigurations.
     */
    suspend fun getLoadAppConfiguration(loadAppConfigRequestNew: LoadAppConfigRequestNew): Flow<NetworkState<LoadAppConfigResultNew>> {
        return callAPI {
            rcxConfigureApi.loadApplicationConfigurations(loadAppConfigRequestNew)
        }
    }
}
