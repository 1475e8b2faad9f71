/*
 * Tests the name step of profile creation. It is reached from the launcher by the create button on
 * an empty list, the add-profile menu item, or a row's edit entry. Each path waits for navigation
 * with waitUntil on destination(), then types into etProfileName and clicks Next. A valid name
 * leads to selectPlatformFragment. A refused one stays on the screen with a message in tvError.
 */
package com.app.admission.ui.auth.profile_creation.view.fragments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.admission.destination
import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.profileDao
import com.app.admission.shown
import com.app.admission.startLauncher
import com.app.admission.waitUntil
import com.renvanor.smd.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.app.admission.latestPopup

@RunWith(RobolectricTestRunner::class)
class ProfileCreationFragmentTest {

    /** With no profile stored, the select-profile screen's create button leads, by a name, to the platform choice. */
    @Test
    fun createButtonTakesANameToThePlatformChoice() {
        // No profile is inserted, so the select-profile list is empty and its create button is the
        // way in.
        val activity = startLauncher() as FragmentActivity
        assertTrue(waitUntil { activity.destination() == R.id.selectProfileFragment })
        activity.shown<View>(R.id.btnCreateProfile).performClick()
        assertTrue(waitUntil { activity.destination() == R.id.profileCreationFragment })

        activity.shown<EditText>(R.id.etProfileName).setText("North gate")
        activity.shown<View>(R.id.btnNext).performClick()

        assertTrue(waitUntil { activity.destination() == R.id.selectPlatformFragment })
    }

    /** An empty, a too short and a taken name (in other case, with spaces around) are refused with their message. */
    @Test
    fun nameRulesRefuseEmptyShortAndTakenNames() {
        runBlocking { profileDao().insertProfile(ProfileEntity(name = "North gate")) }
        val activity = startLauncher() as FragmentActivity
        assertTrue(waitUntil { activity.destination() == R.id.selectProfileFragment })
        shadowOf(activity).clickMenuItem(R.id.action_add_profile)
        assertTrue(waitUntil { activity.destination() == R.id.profileCreationFragment })

        // Each pair is a name and the message it must produce. Blanks only count as empty, and two
        // characters is under the minimum length. The third name differs from the stored one only
        // by case and outer spaces, so it is refused as taken after trimming and ignoring case.
        for ((name, message) in listOf(
            "   " to R.string.enter_username,
            "ab" to R.string.min_name_length,
            " north GATE " to R.string.username_already_exists,
        )) {
            activity.shown<EditText>(R.id.etProfileName).setText(name)
            activity.shown<View>(R.id.btnNext).performClick()
            // The name is the assertion message, so a failure shows which case broke. The error is
            // read without waiting, which holds only while validation runs on the click itself.
            assertEquals(name, activity.getString(message), activity.shown<TextView>(R.id.tvError).text.toString())
            // The destination has not changed, so a refused name never navigates.
            assertEquals(R.id.profileCreationFragment, activity.destination())
        }
    }

    /** Editing a profile, its own name is not taken: the edit goes on to the platform choice. */
    @Test
    fun editingKeepsTheProfilesOwnName() {
        runBlocking { profileDao().insertProfile(ProfileEntity(name = "North gate")) }
        val activity = startLauncher() as FragmentActivity
        // Waiting for one child makes sure the row exists before its action menu is clicked.
        assertTrue(waitUntil { activity.shown<RecyclerView>(R.id.rvProfiles).childCount == 1 })
        activity.shown<RecyclerView>(R.id.rvProfiles).getChildAt(0).findViewById<View>(R.id.btnActionMenu).performClick()
        // latestPopup returns the menu the row's button opened, and its edit entry opens the
        // creation screen filled with the profile.
        latestPopup().findViewById<View>(R.id.btnEdit).performClick()
        assertTrue(waitUntil {
            activity.destination() == R.id.profileCreationFragment &&
                activity.shown<EditText>(R.id.etProfileName).text.toString() == "North gate"
        })

        // The name is unchanged, so this Next would be refused as taken if the profile's own name
        // were counted against it.
        activity.shown<View>(R.id.btnNext).performClick()

        assertTrue(waitUntil { activity.destination() == R.id.selectPlatformFragment })
    }
}
