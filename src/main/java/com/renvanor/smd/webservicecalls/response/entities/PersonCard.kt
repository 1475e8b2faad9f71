/*
 * Links a Card to a Person, holding both the nested person object and its id.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PersonCard : Serializable {
    @SerializedName("card")
    @Expose
    val card: Card? = null
    @SerializedName("id")
    @Expose
    val id: String? = null
    @SerializedName("person")
    @Expose
    val person: Person? = null
    /**
     * Parsed separately from person.id, so nothing here checks that the two agree.
     */
    @SerializedName("personId")
    @Expose
    val personId: String? = null
}
