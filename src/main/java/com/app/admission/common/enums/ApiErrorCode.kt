/*
 * Maps HTTP status codes to enum entries that each carry a string resource, though all five
 * entries share the same message resource.
 */
package com.app.admission.common.enums

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.renvanor.smd.R

@Keep
enum class ApiErrorCode(val errorCode: Int, @StringRes val errorMessage: Int) {
    UNKNOWN(0,R.string.api_error_message),
    UNAUTHORIZED(401, R.string.api_error_message),
    FORBIDDEN(403,R.string.api_error_message),
    NOT_FOUND(404,R.string.api_error_message),
    INTERNAL_SERVER_ERROR(500,R.string.api_error_message);

    companion object {
        /**
         * A null code or an unlisted one, such as 502, finds no match and falls back to UNKNOWN.
         */
        fun fromCode(errorCode: Int?): ApiErrorCode {
            return ApiErrorCode.values().firstOrNull { it.errorCode == errorCode } ?: UNKNOWN
        }
    }

}
