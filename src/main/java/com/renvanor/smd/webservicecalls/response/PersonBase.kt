/*
 * Gson model of a person's base record: id, birth date, address and a structured name.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PersonBase {
    @SerializedName("\$type")
    @Expose
    private var type: String? = null

    @SerializedName("address")
    @Expose
    var address: Address? = null

    @SerializedName("birthDate")
    @Expose
    var birthDate: Any? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: TodaysVisitorsResponseName? = null
    var pictureUrl: String? = null
    var wholeName: String? = null

}
