/*
 * Exposes the NavDirections the profile-creation screen uses; the private constructor leaves the
 * companion's factory as the only way to get them.
 */
package com.app.admission.ui.auth.profile_creation.view.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvanor.smd.R

class ProfileCreationFragmentDirections private constructor() {
  public companion object {
    /**
     * The returned directions carry only the action id to the select-platform destination and no
     * arguments.
     */
    public fun actionProfileCreationFragmentToSelectPlatformFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileCreationFragment_to_selectPlatformFragment)
  }
}
