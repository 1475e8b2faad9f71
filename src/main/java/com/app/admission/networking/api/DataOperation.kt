/*
 * Turns a suspending Retrofit call into a flow of network states and decodes error bodies with
 * Moshi. callAPI emits Loading(true), then Success with the body or Error with a code and message,
 * and ends with Loading(false) from its finally block, with the upstream running on
 * Dispatchers.IO.
 */
package com.app.admission.networking.api

import com.app.admission.common.enums.ApiErrorCode
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

suspend fun <T: Any> callAPI(
    apiCallRequest: suspend () -> Response<T>
): Flow<NetworkState<T>> = flow {
    try {
        emit(NetworkState.Loading(true))
        val apiResponse = apiCallRequest()
        if (apiResponse != null && apiResponse.isSuccessful) {
            emit(NetworkState.Success(apiResponse.body()))
        } else {
            // Stays null unless the error body parses and holds a first error, so Error then gets
            // an empty message.
            var exception: String? = null
            apiResponse?.let {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(ErrorResponseModel::class.java)
                val errorBody = it.errorBody()?.string()
                val parsedErrorResponse = errorBody?.let { errorBodyString ->
                    try {
                        adapter.fromJson(errorBodyString)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                exception = parsedErrorResponse?.errors?.firstOrNull()?.message
            }
            // For a 404 whose body is {"errors":[{"message":"x"}]}, this emits
            // Error(fromCode(404), "x").
            emit(
                NetworkState.Error(
                    ApiErrorCode.fromCode(apiResponse?.code()), exception.orEmpty()
                )
            )
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        // Any exception from the call or from reading the error body ends as Error with UNKNOWN
        // and no message.
        emit(NetworkState.Error(ApiErrorCode.UNKNOWN))
    } finally {
        emit(NetworkState.Loading(false))
    }
}.flowOn(Dispatchers.IO)

/**
 * Reified T lets Moshi build the adapter at runtime; the error body is read once, and a missing or
 * unparseable one gives null.
 */
inline fun <reified T> Response<*>.parseErrorResponse(): T? {
    val moshi = Moshi.Builder().build()
    val adapter = moshi.adapter(T::class.java)
    val errorBody = errorBody()?.string()
    return errorBody?.let {
        try {
            adapter.fromJson(it)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
