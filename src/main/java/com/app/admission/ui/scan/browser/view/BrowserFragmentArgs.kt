/*
 * Holds the browser screen's two navigation arguments, a URL string and a string resource id for
 * the title. It converts them to and from a Bundle or a SavedStateHandle under the keys "url" and
 * "titleRes". Both readers throw IllegalArgumentException when either key is absent or url is
 * null, so every instance they build carries both values.
 */
package com.app.admission.ui.scan.browser.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class BrowserFragmentArgs(
  val url: String,
  val titleRes: Int,
) : NavArgs {
  /**
   * Writes the same keys that fromBundle reads, so a round trip gives back an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putInt("titleRes", this.titleRes)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["url"] = this.url
    result["titleRes"] = this.titleRes
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BrowserFragmentArgs {
      // Sets the class loader the Bundle uses when unparcelling its contents.
      bundle.setClassLoader(BrowserFragmentArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __titleRes : Int
      // Presence is checked first because getInt returns 0 for a missing key, which would
      // otherwise pass as a valid resource id.
      if (bundle.containsKey("titleRes")) {
        __titleRes = bundle.getInt("titleRes")
      } else {
        throw IllegalArgumentException("Required argument \"titleRes\" is missing and does not have an android:defaultValue")
      }
      return BrowserFragmentArgs(__url, __titleRes)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrowserFragmentArgs {
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      // Nullable because SavedStateHandle lookups return null, so a null stored under "titleRes"
      // is caught and rejected here.
      val __titleRes : Int?
      if (savedStateHandle.contains("titleRes")) {
        __titleRes = savedStateHandle["titleRes"]
        if (__titleRes == null) {
          throw IllegalArgumentException("Argument \"titleRes\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"titleRes\" is missing and does not have an android:defaultValue")
      }
      return BrowserFragmentArgs(__url, __titleRes)
    }
  }
}
