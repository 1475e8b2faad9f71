/*
 * Offers suspend functions that each wrap one Enviso API call in callAPI and return the resulting
 * Flow of NetworkState for the caller to collect. Login goes through loginApi, while access zones,
 * readers, tenant selection and scanning go through authApi. The repository keeps no state of its
 * own between calls.
 */
package com.app.admission.ui.auth.enviso_login.model.repository

import com.app.admission.networking.api.NetworkState
import com.app.admission.networking.api.callAPI
import com.app.admission.ui.auth.enviso_login.model.api.EnvisoAuthApi
import com.app.admission.ui.auth.enviso_login.model.api.EnvisoLoginApi
import com.app.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoLoginRequestNew
import com.app.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoSelectTenant
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoLoginResponse
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoSelectTenantResponse
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponseNew
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class EnvisoLoginRepository @Inject constructor(private val loginApi: EnvisoLoginApi, private val authApi : EnvisoAuthApi ) {

    /**
     * Forwards the request body and apiKey unchanged to loginApi.
     */
    suspend fun envisoLogin(loginRequest: EnvisoLoginRequestNew, apiKey : String): Flow<NetworkState<EnvisoLoginResponse>> {

        val response = callAPI {
            loginApi.envisoLogin(loginRequest, apiKey)
        }

        return response
    }

    suspend fun envisoAccessZone(): Flow<NetworkState<List<EnvisoZone>>> {
        val response = callAPI {
            // Always sends the fixed arguments 25 and an empty string, so callers cannot change
            // them.
            authApi.envisoAccessZone(25,"")
        }
        return response
    }

    /**
     * Returns the same list type as envisoAccessZone, scoped by the given access zone id.
     */
    suspend fun envisoReader(accesszoneid : String): Flow<NetworkState<List<EnvisoZone>>>{
        val response = callAPI {
            authApi.envisoReader(accesszoneid)
        }
        return response
    }

    suspend fun selectTenant(request : EnvisoSelectTenant): Flow<NetworkState<EnvisoSelectTenantResponse>>{
        val response = callAPI {
            authApi.envisoSelectTenant(request)
        }
        return response
    }

    /**
     * Passes both ids through to authApi.envisoScan in this order.
     */
    suspend fun envisoScan(id : String, readerId : String): Flow<NetworkState<EnvisoScanResponseNew>>{
        val response = callAPI {
            authApi.envisoScan(id, readerId)
        }
        return response
    }
}
