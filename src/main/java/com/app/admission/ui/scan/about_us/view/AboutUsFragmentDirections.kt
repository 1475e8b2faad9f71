/*
 * Builds the navigation action from the about screen to the browser screen, with a link url and a
 * title string resource as arguments. The private constructor leaves the companion factory as the
 * only entry point. The argument keys "url" and "titleRes" must match the keys the browser screen
 * reads.
 */
package com.app.admission.ui.scan.about_us.view

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.renvanor.smd.R

class AboutUsFragmentDirections private constructor() {
  data class ActionAboutUsFragmentToBrowserFragment(
    public val url: String,
    @StringRes
    public val titleRes: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_aboutUsFragment_to_browserFragment

    /**
     * Builds a new Bundle on each read, so the arguments always reflect the current url and
     * titleRes.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putInt("titleRes", this.titleRes)
        return result
      }
  }

  public companion object {
    /**
     * Returns the general NavDirections type, so callers see only the action id and the arguments.
     */
    public fun actionAboutUsFragmentToBrowserFragment(url: String, @StringRes titleRes: Int):
        NavDirections = ActionAboutUsFragmentToBrowserFragment(url, titleRes)
  }
}
