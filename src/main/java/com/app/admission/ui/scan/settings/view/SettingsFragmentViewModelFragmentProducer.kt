/*
 * Returns the fragment captured at construction, the same instance on every call.
 */
package com.app.admission.ui.scan.settings.view

import androidx.fragment.app.Fragment

class SettingsFragmentViewModelFragmentProducer(private val viewModelsFragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = viewModelsFragment
}
