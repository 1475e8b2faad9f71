/*
 * Wraps one fixed Fragment as a function that returns that same instance.
 */
package com.app.admission.ui.scan.scan_ticket.view

import androidx.fragment.app.Fragment
import kotlin.Function0

internal class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}
