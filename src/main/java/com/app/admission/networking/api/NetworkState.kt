/*
 * Carries a request's status as one of three cases: a loading flag, an error code with an optional
 * message, or possibly null data.
 */
package com.app.admission.networking.api

import com.app.admission.common.enums.ApiErrorCode

sealed class NetworkState<T> {
    data class Loading<T>(val loading: Boolean) : NetworkState<T>()
    data class Error<T>(val code: ApiErrorCode, val errorMessage: String? = null) : NetworkState<T>()
    data class Success<T>(val data: T?) : NetworkState<T>()
}
