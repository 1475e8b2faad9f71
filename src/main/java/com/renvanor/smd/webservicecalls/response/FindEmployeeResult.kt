/*
 * Serializable wrapper whose employees list comes from the result key and stays null when that key
 * is absent.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.entities.Employee

import java.io.Serializable

class FindEmployeeResult : Serializable {
    @Expose
    @SerializedName("result")
    var employees: ArrayList<Employee>? = null
}
