/*
 * Wraps the employee list that the JSON response carries under the key "result", and offers a
 * lookup by id that ignores case.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FindEmployeesResultNew(
    @Json(name = "result")
    var employees: List<EmployeeNew>? = null
): Parcelable
{

    // Scans the whole list and returns the last match rather than the first, or null if nothing
    // matches. A null id matches only employees whose id is null. A null list throws
    // NullPointerException.
    fun getEmployeeFromId(id: String?): EmployeeNew? {
        var found: EmployeeNew? = null
        for (i in employees!!.indices) {
            if (employees!![i].id.equals(id, ignoreCase = true)) {
                found = employees!![i]
            }
        }
        return found
    }

    fun initWithFail() {
        employees = null
    }

    fun initWithSuccess() {
        // Replaces any previous list with an empty one.
        employees = ArrayList()
        val emplyoee = EmployeeNew()
    }
}
