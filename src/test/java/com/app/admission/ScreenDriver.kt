package com.app.admission

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.room.module.RoomDatabaseModule
import com.renvanor.smd.R
import com.squareup.moshi.Moshi
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The id of the destination the activity's navigation host shows. */
fun FragmentActivity.destination(): Int? =
    supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        .navController.currentDestination?.id

/** The shown view with [id] in the activity, or in the dialog in front of it. */
fun <T : View> Activity.shown(id: Int): T =
    (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<T>(id)
        ?: findViewById<T>(id))!!

/** Taps the view that shows [text], or the nearest clickable view around it. */
fun tapText(root: View, text: String) {
    // findLabel also matches hidden views, so a hidden copy of [text] may be the one tapped.
    var view: View? = findLabel(root, text) ?: error("no view shows \"$text\"")
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
}

/** The text view that shows [text], shown or not. */
fun findLabel(view: View, text: String): TextView? = when (view) {
    is TextView -> view.takeIf { it.text.toString() == text }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findLabel(view.getChildAt(it), text) }
    else -> null
}

/** The app's profile table, through its own Room module (a second connection to the same file). */
fun profileDao() = RoomDatabaseModule.provideProfileDao(
    RoomDatabaseModule.provideProfileDatabase(RuntimeEnvironment.getApplication())
)

/** The app's encrypted preferences, as its module builds them. */
fun appPreferences(): EncryptedSharedPreferencesManager {
    AndroidKeyStoreStandIn.install()
    return EncryptedSharedPreferencesManager(RuntimeEnvironment.getApplication(), Moshi.Builder().build())
}

/** The content of the popup window shown last (a row's menu). */
fun latestPopup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

/** From the launcher: the select-profile menu's settings, opened with the settings PIN (1234 until changed). */
fun openSettingsFromLauncher(): FragmentActivity {
    val activity = startLauncher() as FragmentActivity
    check(waitUntil { activity.destination() == R.id.selectProfileFragment }) { "no select-profile screen" }
    shadowOf(activity).clickMenuItem(R.id.action_profile_settings)
    val sheet = ShadowDialog.getLatestDialog()
    // This PIN works only while the stored settings PIN is unchanged.
    sheet.findViewById<EditText>(R.id.etPin).setText("1234")
    // The sheet is the dialog the menu item just showed; another dialog shown in between would
    // take its place.
    sheet.findViewById<View>(R.id.btnYes).performClick()
    check(waitUntil { activity.destination() == R.id.settingsFragment }) { "the PIN opened no settings" }
    return activity
}

/** Types [text] and presses the soft keyboard's Done, which hands the editor action on once. */
fun typeAndDone(field: android.widget.EditText, text: String) {
    field.setText(text)
    // onEditorAction is called directly, once, with no key event.
    field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
}
