package com.app.admission.networking.api

import android.util.Log
import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.profile.manager.ProfileManager
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that switches the base URL based on the selected environment
 * and adds the Enviso authentication headers
 *
 */
@Singleton
class EnvisoUrlInterceptor @Inject constructor(
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    private val profileManager: ProfileManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.pathSegments.joinToString("/")
        // The environment is read again on each request, so switching it takes effect without
        // rebuilding the client.
        val newBaseUrl =
            encryptedSharedPreferencesManager.readIntValue(
                key = "enviso_environment_id",
                defaultValue = EnvisoEnvironmentValues.PRODUCTION.id
            ).let { EnvisoEnvironmentValues.getUrlFromId(it) }

        val updatedUrl = try {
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

        Log.d("ENVISO_BASE_URL", updatedUrl.toString())

        // The token is read fresh on each request, so a newly stored token applies to the next
        // call.
        val key = encryptedSharedPreferencesManager.readStringValue("enviso_token")
        // header() replaces any existing value with the same name instead of adding a second one.
        val updatedRequest = request.newBuilder()
            .header("x-api-key", profileManager.profileEntity.envisoApiKey)
            .header("x-tenantsecretkey", profileManager.profileEntity.envisoTenantKey.trim())
            .header("Authorization", "Bearer $key")
            .url(updatedUrl).build()
        return chain.proceed(updatedRequest)
    }
}
