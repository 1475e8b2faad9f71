/*
 * Navigation directions for the visitors screen; its one action opens the visitors filter screen
 * and carries no arguments.
 */
package com.app.admission.ui.scan.visitors.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvanor.smd.R

class VisitorsFragmentDirections private constructor() {
  public companion object {
    public fun actionVisitorsFragmentToVisitorsFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_visitorsFragment_to_visitorsFilterFragment)
  }
}
