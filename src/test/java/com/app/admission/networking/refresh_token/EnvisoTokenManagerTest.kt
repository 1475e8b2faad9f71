/*
 * Walks from the launcher to manual entry against the Enviso server. It then moves only the
 * server's clock two hours, so the token the app holds is expired as the server judges it. One
 * test renews the token through the app's singleton token manager and expects a granted scan. The
 * other skips renewal and expects the incorrect-configuration toast.
 */
package com.app.admission.networking.refresh_token

import com.app.admission.EnvisoSteps
import com.app.admission.app.DaggerAdmissionApp_HiltComponents_SingletonC
import com.app.admission.startEnvisoStandIn
import com.app.admission.stopEnvisoStandIn
import com.renvanor.smd.R
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EnvisoTokenManagerTest {

    private val server = startEnvisoStandIn()

    @After
    fun stop() = stopEnvisoStandIn(server)

    /** The app's one token manager, the one the scan screen starts renewing with. */
    private fun tokenManager(): EnvisoTokenManager {
        // Goes through Hilt's generated singleton component, so the test gets the same instance
        // the app injects rather than a new one.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        return (component as DaggerAdmissionApp_HiltComponents_SingletonC.SingletonCImpl).envisoTokenManagerProvider.get()
    }

    @Test
    fun expiredTokenIsRenewedAndScansGoOn() {
        val manual = EnvisoSteps.openManualEntry(server)
        server.advanceClock(Duration.ofHours(2))
        // what the renewal job runs when its time comes
        runBlocking { tokenManager().authenticate() }
        assertTrue(EnvisoSteps.scanShows(manual, "4000000002", "Access granted"))
    }

    @Test
    fun expiredTokenWithoutRenewalIsRefusedAsAConfigurationFault() {
        val manual = EnvisoSteps.openManualEntry(server)
        server.advanceClock(Duration.ofHours(2))
        com.app.admission.enterText(manual.findViewById(R.id.etManualCardNum), "4000000002")
        // The toast is compared with the string resource, so the check holds whatever the
        // resource's text is.
        assertTrue(com.app.admission.waitIdleUntil { ShadowToast.getTextOfLatestToast() == manual.getString(R.string.incorrect_config) })
    }
}
