package com.app.admission.networking.api

import android.util.Log
import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that switches the base URL based on the selected environment
 *
 */
@Singleton
class EnvisoLoginUrlInterceptor @Inject constructor(
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The original path is kept and appended after the base URL's own path, e.g. base path
        // "api" plus "v1/login" gives "/api/v1/login".
        val path = request.url.pathSegments.joinToString("/")
        // With no stored environment id, requests go to PRODUCTION.
        val newBaseUrl =
            encryptedSharedPreferencesManager.readIntValue(
                key = "enviso_environment_id",
                defaultValue = EnvisoEnvironmentValues.PRODUCTION.id
            ).let { EnvisoEnvironmentValues.getUrlFromId(it) }

        val updatedUrl = try {
            // An unparsable base URL throws here and falls through to the unchanged request URL.
            val baseUrl = newBaseUrl.toHttpUrlOrNull()!!
            // Scheme, host, port and path are swapped in; the port is the base URL's own, or its
            // scheme's default when it names none.
            request.url.newBuilder()
                .scheme(baseUrl.scheme)
                .host(baseUrl.host)
                .port(baseUrl.port)
                .encodedPath(baseUrl.encodedPath)
                .addPathSegments(path)
                .build()
        } catch (e: Exception) {
            request.url // fallback in case of invalid URL
        }

        // Logs the full rewritten URL for every request.
        Log.d("ENVISO_BASE_URL", updatedUrl.toString())

        val updatedRequest = request.newBuilder().url(updatedUrl).build()
        return chain.proceed(updatedRequest)
    }
}
