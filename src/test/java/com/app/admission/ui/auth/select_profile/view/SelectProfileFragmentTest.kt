/*
 * Tests the select-profile screen the launcher opens: searching, deleting through a row's menu,
 * and the PIN-guarded settings entry. Profiles are inserted through profileDao before
 * startLauncher. Each test waits for the RecyclerView to hold the expected rows before acting.
 * Deletion is checked both on screen and by counting the rows left in the table.
 */
package com.app.admission.ui.auth.select_profile.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.admission.destination
import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.findLabel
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SelectProfileFragmentTest {

    /**
     * Finds the row whose label matches name, then clicks through the row's action menu, the
     * popup's delete and the confirmation dialog's yes, in that order.
     */
    private fun deleteRow(activity: FragmentActivity, name: String) {
        val list = activity.shown<RecyclerView>(R.id.rvProfiles)
        // Only attached child views are searched, and first throws if none of them holds the name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { findLabel(it, name) != null }
        row.findViewById<View>(R.id.btnActionMenu).performClick()
        latestPopup().findViewById<View>(R.id.btnDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
    }

    /** Text in the search field narrows the list to the names holding it, in any case. */
    @Test
    fun searchNarrowsTheList() {
        runBlocking {
            profileDao().insertProfile(ProfileEntity(name = "North gate"))
            profileDao().insertProfile(ProfileEntity(name = "South gate"))
        }
        val activity = startLauncher() as FragmentActivity
        assertTrue(waitUntil { activity.shown<RecyclerView>(R.id.rvProfiles).childCount == 2 })

        // Upper-case text checks that matching ignores case.
        activity.shown<EditText>(R.id.etSearchProfile).setText("SOUTH")

        // Both the count and the label are checked, so the one row left must be the matching one.
        assertTrue(waitUntil {
            val list = activity.shown<RecyclerView>(R.id.rvProfiles)
            list.childCount == 1 && findLabel(list, "South gate") != null
        })
    }

    /** The row menu's delete, confirmed, removes the profile from the table and the list. */
    @Test
    fun deletedProfileLeavesTheList() {
        runBlocking {
            profileDao().insertProfile(ProfileEntity(name = "North gate"))
            profileDao().insertProfile(ProfileEntity(name = "South gate"))
        }
        val activity = startLauncher() as FragmentActivity
        assertTrue(waitUntil { activity.shown<RecyclerView>(R.id.rvProfiles).childCount == 2 })

        deleteRow(activity, "South gate")

        assertTrue(waitUntil {
            val list = activity.shown<RecyclerView>(R.id.rvProfiles)
            list.childCount == 1 && findLabel(list, "North gate") != null
        })
        // The count confirms the row left the table, not only the list.
        assertEquals(1, runBlocking { profileDao().getProfilesCount() })
    }

    /** With the last profile deleted, nothing is left to pick: the app asks for a new profile. */
    @Test
    fun deletingTheLastProfileOpensProfileCreation() {
        runBlocking { profileDao().insertProfile(ProfileEntity(name = "North gate")) }
        val activity = startLauncher() as FragmentActivity
        assertTrue(waitUntil { activity.shown<RecyclerView>(R.id.rvProfiles).childCount == 1 })

        deleteRow(activity, "North gate")

        // With no profile left, the app moves on to profile creation by itself.
        assertTrue(waitUntil { activity.destination() == R.id.profileCreationFragment })
        assertEquals(0, runBlocking { profileDao().getProfilesCount() })
    }

    /** The settings menu asks for the settings PIN (1234 until changed): a wrong one is refused, the right one opens the settings. */
    @Test
    fun settingsOpenOnlyWithTheSettingsPin() {
        // No profile is inserted; the select-profile screen still opens and carries the settings
        // menu item.
        val activity = startLauncher() as FragmentActivity
        assertTrue(waitUntil { activity.destination() == R.id.selectProfileFragment })
        shadowOf(activity).clickMenuItem(R.id.action_profile_settings)
        // After the menu click, the PIN sheet is the latest dialog.
        val sheet = ShadowDialog.getLatestDialog()
        val pin = sheet.findViewById<EditText>(R.id.etPin)

        pin.setText("4321")
        sheet.findViewById<View>(R.id.btnYes).performClick()
        // The error is read without waiting, and the sheet must still be showing after the wrong
        // PIN.
        assertEquals(activity.getString(R.string.incorrect_pin), sheet.findViewById<TextView>(R.id.tvError).text.toString())
        assertTrue(sheet.isShowing)

        pin.setText("1234")
        sheet.findViewById<View>(R.id.btnYes).performClick()
        assertTrue(waitUntil { activity.destination() == R.id.settingsFragment })
    }
}
