/*
 * Carries the employee array between screens as a navigation argument and converts it to and from
 * a Bundle or a SavedStateHandle under the single key "employees". Both read paths need the key to
 * be present and its value to be non-null, and throw IllegalArgumentException otherwise. They
 * rebuild a typed array by casting each stored element to EmployeeNew.
 */
package com.app.admission.ui.auth.rcx_select_employee.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.EmployeeNew
import kotlin.jvm.JvmStatic

/**
 * Because this is a data class with an Array property, equals and hashCode compare the array by
 * reference, not by contents.
 */
data class SelectEmployeeFragmentArgs(
    val employees: Array<EmployeeNew>
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("employees", this.employees as Array<out Parcelable?>?)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("employees", this.employees)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectEmployeeFragmentArgs {
            // Makes the Bundle unparcel the EmployeeNew elements with this class's class loader
            // when the array is read.
            bundle.classLoader = SelectEmployeeFragmentArgs::class.java.classLoader
            val __employees : Array<EmployeeNew>?
            if (bundle.containsKey("employees")) {
                val parcelableArray = bundle.getParcelableArray("employees")
                if (parcelableArray != null) {
                    // Copies element by element because the stored array's runtime type is a
                    // Parcelable array, so only a per-element cast yields an Array<EmployeeNew>;
                    // any element that is not an EmployeeNew throws ClassCastException.
                    __employees = Array(parcelableArray.size) { index ->
                        parcelableArray[index] as EmployeeNew
                    }
                } else {
                    __employees = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"employees\" is missing and does not have an android:defaultValue")
            }
            if (__employees == null) {
                throw IllegalArgumentException("Argument \"employees\" is marked as non-null but was passed a null value.")
            }
            return SelectEmployeeFragmentArgs(__employees)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectEmployeeFragmentArgs {
            val __employees : Array<EmployeeNew>?
            if (savedStateHandle.contains("employees")) {
                val parcelableArray = savedStateHandle.get<Array<Parcelable>>("employees")
                if (parcelableArray != null) {
                    // Uses the same per-element copy as fromBundle, so a Parcelable array stored
                    // under the key is accepted as well as an Array<EmployeeNew>.
                    __employees = Array(parcelableArray.size) { index ->
                        parcelableArray[index] as EmployeeNew
                    }
                } else {
                    __employees = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"employees\" is missing and does not have an android:defaultValue")
            }
            if (__employees == null) {
                throw IllegalArgumentException("Argument \"employees\" is marked as non-null but was passed a null value")
            }
            return SelectEmployeeFragmentArgs(__employees)
        }
    }
}
