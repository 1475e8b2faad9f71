/*
 * Serializable list of person cards under personCards. It starts empty, and Gson sets the field by
 * reflection when the key is present.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.entities.PersonCard

import java.io.Serializable

class GetFullCardResponse : Serializable {
    @Expose
    @SerializedName("personCards")
    val cards = ArrayList<PersonCard>()

}
