/*
 * Builds the navigation directions for the four actions that leave the profile-selection screen,
 * each carrying no arguments and set only by its action id.
 */
package com.app.admission.ui.auth.select_profile.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvanor.smd.R

/**
 * The private constructor leaves the companion functions as the only entry point; each call
 * returns a new ActionOnlyNavDirections.
 */
class SelectProfileFragmentDirections private constructor() {
    companion object {
        fun actionSelectProfileFragmentToProfileCreationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectProfileFragment_to_profileCreationFragment)

        fun actionSelectProfileFragmentToProfileLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectProfileFragment_to_profileLoginFragment)

        fun actionSelectProfileFragmentToProfileCreationFragmentClear(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectProfileFragment_to_profileCreationFragment_clear)

        fun actionSelectProfileFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectProfileFragment_to_settingsFragment)
    }
}
