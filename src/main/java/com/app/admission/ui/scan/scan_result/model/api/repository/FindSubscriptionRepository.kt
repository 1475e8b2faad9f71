package com.app.admission.ui.scan.scan_result.model.api.repository

import com.app.admission.networking.api.NetworkState
import com.app.admission.networking.api.callAPI
import com.app.admission.ui.scan.scan_result.model.api.FindSubscriptionApi
import com.app.admission.ui.scan.scan_result.model.api.datamodel.request.FindSubscriptionsRequestNew
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Thin wrapper over FindSubscriptionApi: the call is handed to callAPI, which yields a Flow of
 * NetworkState rather than the raw response.
 */
class FindSubscriptionRepository @Inject constructor(val findSubscriptionApi: FindSubscriptionApi) {

    /**
     * The API call is handed to callAPI inside a lambda, and callAPI decides when it runs. The
     * caller gets NetworkState values, not the raw response.
     */
    suspend fun findSubscription(findSubscriptionsRequestNew: FindSubscriptionsRequestNew): Flow<NetworkState<FindSubscriptionResultNew>> {
        return callAPI {
            findSubscriptionApi.findSubscription(findSubscriptionsRequestNew)
        }
    }
}
