/*
 * Carries an array of ReaderNew items as a navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "readers". Both factory methods need the key to be
 * present with a non-null value, and they throw IllegalArgumentException otherwise. Each stored
 * element is cast one at a time back to ReaderNew, because the array comes back typed as
 * Parcelable.
 */
package com.app.admission.ui.auth.rcx_select_reader.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.ReaderNew

@Suppress("DEPRECATION")
data class SelectReaderFragmentArgs(
    val readers: Array<ReaderNew>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("readers", this.readers)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("readers", this.readers)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectReaderFragmentArgs {
            // Sets the bundle's class loader so the ReaderNew elements can be unparcelled with
            // this class's loader.
            bundle.classLoader = SelectReaderFragmentArgs::class.java.classLoader
            val __readers : Array<ReaderNew>?
            if (bundle.containsKey("readers")) {
                val __readersTemp = bundle.getParcelableArray("readers")
                if (__readersTemp != null) {
                    // getParcelableArray returns Array<Parcelable>, which cannot be cast as a
                    // whole to Array<ReaderNew>, so a new typed array is filled by casting each
                    // element; a stored array of 3 gives an Array<ReaderNew> of 3.
                    __readers = Array(__readersTemp.size) {__readersTemp[it] as ReaderNew}
                } else {
                    __readers = null
                }
                // A key that is present but holds null is rejected, just like a missing key.
                if (__readers == null) {
                    throw IllegalArgumentException("Argument \"readers\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"readers\" is missing and does not have an android:defaultValue")
            }
            return SelectReaderFragmentArgs(__readers)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectReaderFragmentArgs {
            val __readers : Array<ReaderNew>?
            if (savedStateHandle.contains("readers")) {
                @Suppress("UNCHECKED_CAST")
                val __readersTemp = savedStateHandle.get<Array<Parcelable>?>("readers")
                if (__readersTemp != null) {
                    __readers = Array(__readersTemp.size) {
                        __readersTemp[it] as ReaderNew
                    }
                } else {
                    __readers = null
                }
                if (__readers == null) {
                    throw IllegalArgumentException("Argument \"readers\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"readers\" is missing and does not have an android:defaultValue")
            }
            return SelectReaderFragmentArgs(__readers)
        }
    }
}
