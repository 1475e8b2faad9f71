/*
 * Pairs a Reader with an integer type code, as held in AccessZone.readers.
 */
package com.renvanor.smd.webservicecalls.response.accesszone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Readers {
    @SerializedName("type")
    @Expose
    var type: Int? = null

    @SerializedName("reader")
    @Expose
    var reader: Reader? = null
}
