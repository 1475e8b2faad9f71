package com.renvanor.smd.webservicecalls.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidationResult {



    /**
     * Maps the JSON key "result"; the Kotlin name differs, so renaming this property does not
     * change the wire format.
     */
    @SerializedName("result")
    @Expose
    var validationResult: ValidationResultData? = null
        private set

    companion object {
        /**
         * Returns Any?, so callers must cast. A null or empty json gives null.
         */
        fun parse(json: String?): Any? {
            return Gson().fromJson(json, ValidationResult::class.java)
        }
    }
}
