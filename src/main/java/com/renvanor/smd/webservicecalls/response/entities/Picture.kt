/*
 * Wraps raw picture bytes for a Person.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Picture : Serializable {
    @SerializedName("bytes")
    @Expose
    var bytes: ByteArray? = null
}
