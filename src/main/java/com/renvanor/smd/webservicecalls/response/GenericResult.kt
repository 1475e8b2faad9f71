/*
 * Envelope pairing $type with a result payload. Because T is erased, Gson needs a TypeToken to
 * build the concrete result type.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenericResult<T> {
    @Expose
    @SerializedName("\$type")
    var `$type`: String? = null

    @Expose
    @SerializedName("result")
    var t: T? = null
}
