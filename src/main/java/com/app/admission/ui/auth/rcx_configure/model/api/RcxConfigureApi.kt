/*
 * Retrofit service with two suspend POST endpoints: one fetches the current WSDL version and one
 * loads the application configurations. Both return the whole Response, so callers can check the
 * HTTP status before they read the parsed body. The configurations request body is declared
 * nullable.
 */
package com.app.admission.ui.auth.rcx_configure.model.api

import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.GetWsdlVersionResponse
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.LoadAppConfigResultNew
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RcxConfigureApi {
    @POST("General/GetCurrentWsdlVersion/")
    suspend fun getWsdlVersion(@Body wsdlVersionRequest : GetWsdlVersionRequest): Response<GetWsdlVersionResponse>

    @POST("General/LoadApplicationConfigurations/")
    suspend fun loadApplicationConfigurations(@Body loadApplicationConfigurationsRequest: LoadAppConfigRequestNew?): Response<LoadAppConfigResultNew>
}
