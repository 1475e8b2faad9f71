/*
 * Checks which first screen the launcher opens. The deciding state is the profiles stored in the
 * Room table through profileDao and the logged_in_profile_id long in appPreferences. Each test
 * writes that state first and only then calls startLauncher. It then polls with waitForText or
 * waitUntil, because the screen fills in asynchronously.
 */
package com.app.admission.ui.auth.activity.view

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.app.admission.appPreferences
import com.app.admission.destination
import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.profileDao
import com.app.admission.shown
import com.app.admission.startLauncher
import com.app.admission.waitForText
import com.app.admission.waitUntil
import com.renvanor.smd.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    @Test
    fun launcherListsTheStoredProfiles() {
        // runBlocking makes the test wait for the insert before the launcher starts.
        runBlocking { profileDao().insertProfile(ProfileEntity(name = "North gate")) }

        val activity = startLauncher()

        assertTrue("the select-profile list shows the stored profile", waitForText(activity, "North gate"))
    }

    /** With a last logged-in profile stored, the launcher opens that profile's login. */
    @Test
    fun launcherOpensTheLastLoggedInProfilesLogin() {
        runBlocking {
            profileDao().insertProfile(ProfileEntity(name = "North gate"))
            profileDao().insertProfile(ProfileEntity(name = "South gate"))
        }
        // Ids are handed out 1 and 2 in insert order, so id 2 is the second profile, and the login
        // below must show that profile's name.
        appPreferences().writeLongValue("logged_in_profile_id", 2)

        val activity = startLauncher() as FragmentActivity

        // Both conditions sit in one waitUntil, so the check waits until the login destination is
        // reached and its name field is filled.
        assertTrue(waitUntil {
            activity.destination() == R.id.profileLoginFragment &&
                activity.shown<TextView>(R.id.tvProfileName).text.toString() == "South gate"
        })
    }

    /** A last logged-in id whose profile is gone counts for nothing: the launcher lists the profiles. */
    @Test
    fun launcherListsProfilesWhenTheLastLoggedInOneIsGone() {
        runBlocking { profileDao().insertProfile(ProfileEntity(name = "North gate")) }
        // Only one profile was inserted, so no row has id 7 and the stored id matches nothing.
        appPreferences().writeLongValue("logged_in_profile_id", 7)

        val activity = startLauncher() as FragmentActivity

        assertTrue(waitUntil {
            activity.destination() == R.id.selectProfileFragment && waitForText(activity, "North gate")
        })
    }
}
