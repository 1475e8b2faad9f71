package com.app.admission.ui.auth.activity.view

import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.di.room.module.RoomDatabaseModule
import com.app.admission.startLauncher
import com.app.admission.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    @Test
    fun launcherListsTheStoredProfiles() {
        val app = RuntimeEnvironment.getApplication()
        val dao = RoomDatabaseModule.provideProfileDao(RoomDatabaseModule.provideProfileDatabase(app))
        runBlocking { dao.insertProfile(ProfileEntity(name = "North gate")) }

        val activity = startLauncher()

        assertTrue("the select-profile list shows the stored profile", waitForText(activity, "North gate"))
    }
}
