/*
 * Outer wrapper of the authenticate-employee reply: its result key holds an AuthEmpResultData.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuthEmpResult{
    @Expose
    @SerializedName("result")
    var authenticateEmployeeResult: AuthEmpResultData? = null
        private set

    companion object {
        /**
         * Builds a new Gson on each call and returns it as Any?, so callers must cast. A null json
         * gives null.
         */
        fun parse(json: String?): Any? {
            return Gson().fromJson(json, AuthEmpResult::class.java)
        }
    }
}
