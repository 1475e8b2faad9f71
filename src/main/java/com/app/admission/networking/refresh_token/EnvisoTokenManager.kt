/*
 * Keeps an access token renewed by exchanging a stored refresh token through the auth API.
 * startRenewToken launches a job on the IO dispatcher that waits RENEW_TIME and then calls
 * authenticate. authenticate collects the API flow and stores the new token on success. On success
 * and on error alike it calls startRenewToken again, so renewals chain until stopRenewToken
 * cancels the current job. Each outcome is logged to the tracing manager and to logcat.
 */
package com.app.admission.networking.refresh_token

import android.util.Log

import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.networking.api.NetworkState
import com.app.admission.networking.api.callAPI
import com.app.admission.ui.auth.enviso_login.model.api.EnvisoAuthApi
import com.app.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoRenewTokenRequestNew
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoRenewTokenResponseNew
import com.renvanor.smd.webservicecalls.RequestType

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Singleton
class EnvisoTokenManager @Inject constructor(
    private val envisoAuthApi: EnvisoAuthApi,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    private val appTracingManager: AppTracingManager,
) {

    /**
     * Holds only the most recently scheduled job, because each startRenewToken call replaces it;
     * stopRenewToken cancels that one.
     */
    private var renewTokenJob: Job? = null

    suspend fun authenticate() {

        val refreshRequest = EnvisoRenewTokenRequestNew(
            encryptedSharedPreferencesManager.readStringValue(
                "enviso_refresh_token"
            )
        )
        appTracingManager.addLog(0, RequestType.ENVISO_TOKEN.stringValue)
        Log.d("ENVISO_TOKEN_REFRESH", "STARTED")
        // collectLatest cancels handling of an earlier emission when a newer one arrives, and
        // Loading emissions are ignored.
        callAPI {
            envisoAuthApi.envisoRefreshToken(refreshRequest)
        }.collectLatest {
            when (it) {
                is NetworkState.Loading -> {
                }
                is NetworkState.Error -> {
                    appTracingManager.addLog(2, RequestType.ENVISO_TOKEN.stringValue)
                    Log.d("ENVISO_TOKEN_REFRESH", "ERROR : ${it.errorMessage}")
                    startRenewToken()
                }
                is NetworkState.Success -> {
                    appTracingManager.addLog(
                        1,
                        RequestType.ENVISO_TOKEN.stringValue
                    )
                    // A success with no token data stores an empty string instead of keeping the
                    // previous token.
                    val newToken = it.data?.token ?: ""
                    encryptedSharedPreferencesManager.writeStringValue("enviso_token", newToken)
                    Log.d("ENVISO_TOKEN_REFRESH", "NEW TOKEN RECEIVED")
                    // A successful refresh schedules the next one. After an error the next renewal
                    // is scheduled as well.
                    startRenewToken()
                }
            }
        }
    }

    fun startAuthenticationJob(): Job {
        // Each call creates a new scope that is not tied to any lifecycle, so the job runs until
        // it finishes or is cancelled.
        return CoroutineScope(Dispatchers.IO).launch {
            delay(RENEW_TIME)
            authenticate()
        }
    }

    fun startRenewToken() {
        renewTokenJob = startAuthenticationJob()
    }

    fun stopRenewToken() {
        renewTokenJob?.cancel()
    }

    companion object {
        /**
         * 55 × 60 × 1000 = 3,300,000 ms, which is 55 minutes, since delay takes milliseconds.
         */
        const val RENEW_TIME = 55 * 60 * 1000L
    }

}
