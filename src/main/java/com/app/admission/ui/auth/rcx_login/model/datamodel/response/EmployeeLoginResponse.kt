package com.app.admission.ui.auth.rcx_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**Employee Login Response*/
@JsonClass(generateAdapter = true)
data class EmployeeLoginResponse(
    @Json(name = "result") val authenticateEmployeeResult: AuthEmpResultDataNew? = null
)
