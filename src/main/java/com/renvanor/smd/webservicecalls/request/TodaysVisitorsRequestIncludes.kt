/*
 * Gson flags that say whether the Person and PersonBase parts are included in the response.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TodaysVisitorsRequestIncludes(person:Boolean,personBase:Boolean) {
    @Expose
    @SerializedName("Person")
    var person: Boolean

    @Expose
    @SerializedName("PersonBase")
    var personBase: Boolean
    /**
     * The properties have no initializers, so they must be set here from the constructor arguments
     * before the object is used.
     */
    init {
        this.person=person
        this.personBase=personBase
    }
}
