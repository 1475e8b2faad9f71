package com.app.admission.networking.api

import android.util.Log
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class RcxUrlInterceptor @Inject constructor(
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val path = originalRequest.url.pathSegments.joinToString("/")
        // An unset preference turns into an empty string, which cannot be parsed and so leads to
        // the fallback below.
        val baseUrl = encryptedSharedPreferencesManager.readStringValue("rcx_web_service_url") ?: ""

        val newUrl = try {

            // Returns null for an unparsable base; the !! below then throws, and the catch falls
            // back to the original URL.
            val newBaseUrl = baseUrl.toHttpUrlOrNull()

            // Scheme, host, port and path are swapped in; the port is the configured URL's own, or
            // its scheme's default when it names none. Query parameters are kept. The original path
            // segments are added after the base path, so base /api/ plus a/b gives /api/a/b.
            originalRequest.url
                .newBuilder()
                .scheme(newBaseUrl!!.scheme)
                .host(newBaseUrl.host)
                .port(newBaseUrl.port)
                .encodedPath(newBaseUrl.encodedPath)
                .addPathSegments(path)
                .build()

        } catch (e: Exception) {
            originalRequest.url
        }


        Log.d("WSDL_URL_RCX_URL", newUrl.toString())

        val newRequest = originalRequest
            .newBuilder()
            .url(newUrl)
            .build()

        return chain.proceed(newRequest)
    }
}
