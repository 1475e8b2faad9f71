/*
 * Serializable per-reader summary: id, name, visitor count and per-zone summaries.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.entities.ZoneSummary

import java.io.Serializable

class GetReaderSummaryResult : Serializable {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("readerName")
    var readerName: String? = null

    /**
     * Long, so the count is read as a 64-bit integer and stays 0 when the key is absent.
     */
    @Expose
    @SerializedName("visitors")
    var visitors: Long = 0

    /**
     * Stays null, not empty, when zoneSummaries is absent.
     */
    @Expose
    @SerializedName("zoneSummaries")
    var zoneSummaries: List<ZoneSummary>? = null
}
