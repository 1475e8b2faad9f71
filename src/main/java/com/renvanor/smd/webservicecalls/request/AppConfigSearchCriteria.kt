/*
 * Builds a filter whose only JSON key is ApplicationNames. The private list can only be set
 * through setIncludes, which returns this so calls can chain.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class AppConfigSearchCriteria {
    fun setIncludes(applicationNames:ArrayList<String>?) : AppConfigSearchCriteria{
        this.applicationNames =  applicationNames
        return this
    }

    @SerializedName("ApplicationNames")
    @Expose
    private var applicationNames: ArrayList<String>? = null
}
