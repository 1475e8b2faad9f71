/*
 * Holds the generated binding's inflate function as a value of type (LayoutInflater) ->
 * FragmentSettingsNewBinding.
 */
package com.app.admission.ui.scan.settings.view

import android.view.LayoutInflater
import com.renvanor.smd.databinding.FragmentSettingsNewBinding

val SettingsFragmentBindingInflater: (LayoutInflater) -> FragmentSettingsNewBinding =
    FragmentSettingsNewBinding::inflate
