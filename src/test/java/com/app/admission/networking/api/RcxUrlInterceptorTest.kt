/*
 * Checks that a request built for an unrelated address reaches the RCX server whose URL is stored
 * in the app's encrypted preferences. The interceptor reads that URL and replaces the scheme,
 * host, port and path, while the call's own path and query are kept.
 */
package com.app.admission.networking.api

import com.app.admission.AndroidKeyStoreStandIn
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.squareup.moshi.Moshi
import java.nio.file.Paths
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.rcx.RcxServer

@RunWith(RobolectricTestRunner::class)
class RcxUrlInterceptorTest {

    private val server = RcxServer.start(0, Paths.get("../stubs/servers/data/rcx.json"))

    @After
    fun stop() = server.stop()

    /** Scheme, host, port and path come from the configured URL; the call's own path and query follow. */
    @Test
    fun requestGoesToTheConfiguredUrlKeepingItsPort() {
        // This must run before the preferences manager is built, as appPreferences also does.
        AndroidKeyStoreStandIn.install()
        val prefs = EncryptedSharedPreferencesManager(RuntimeEnvironment.getApplication(), Moshi.Builder().build())
        prefs.writeStringValue("rcx_web_service_url", server.url())
        val client = OkHttpClient.Builder().addInterceptor(RcxUrlInterceptor(prefs)).build()
        val body = """{"context":{"shopId":"1001","Password":"shop-secret"}}""".toRequestBody("application/json".toMediaType())

        // Nothing listens on port 1, so a 200 reply can only come through the rewritten URL.
        val reply = client.newCall(
            Request.Builder().url("http://127.0.0.1:1/General/GetCurrentWsdlVersion?lang=en").post(body).build()
        ).execute()

        // reply.request is the request after the interceptors ran, so it holds the rewritten URL.
        assertEquals(server.url() + "/General/GetCurrentWsdlVersion?lang=en", reply.request.url.toString())
        assertEquals(200, reply.code)
    }
}
