/*
 * Declares the single login call used before the other authenticated endpoints.
 */
package com.app.admission.ui.auth.enviso_login.model.api

import com.app.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoLoginRequestNew
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoLoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EnvisoLoginApi {

    /**
     * Posts the credential request as the body and sends the given key in the x-api-key header.
     */
    @POST("authenticationapi/v1/login/user")
    suspend fun envisoLogin(
        @Body request: EnvisoLoginRequestNew?,
        @Header("x-api-key") apiKey:String?
    ):Response<EnvisoLoginResponse>
}
