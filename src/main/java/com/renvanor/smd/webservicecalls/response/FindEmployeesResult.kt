/*
 * Serializable list of employees read from the result key. It also has helpers that set a failed
 * or sample state and look up an employee by id.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.entities.Employee

import java.io.Serializable

class FindEmployeesResult : Serializable {
    @Expose
    @SerializedName("result")
    var employees: ArrayList<Employee>? = null

    /**
     * Sets the list to null. getEmployeeFromId then throws until the list is set again.
     */
    fun initWithFail() {
        employees = null
    }

    /**
     * Replaces the list with a single fixed sample employee.
     */
    fun initWithSuccess() {
        employees = ArrayList()
        val emp = Employee()
        emp.setDisplayName("asdasd")
        emp.setId("123456784324")
        emp.setEmail("test.user@example.com")
        employees!!.add(emp)
    }

    /**
     * Scans every entry and keeps the last case-insensitive id match. For ids "AB" and "ab" with
     * lookup "ab", it returns the second. With no match it returns null.
     */
    fun getEmployeeFromId(id: String?): Employee? {
        var employee: Employee? = null
        for (i in employees!!.indices) {
            if (employees!![i].getId().equals(id, ignoreCase = true))
                employee = employees!![i]
        }
        return employee
    }
}
