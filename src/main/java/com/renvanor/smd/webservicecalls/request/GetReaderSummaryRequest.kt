/*
 * Fills a query body fluently. Both setters return this for chaining, and the private fields,
 * keyed Context and Criteria, change only through them.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.Criteria
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext

class GetReaderSummaryRequest {
    @SerializedName("Context")
    @Expose
    private var context: ServiceContext? = null

    @SerializedName("Criteria")
    @Expose
    private var criteria: Criteria? = null

    fun getContext(): ServiceContext? {
        return context
    }

    fun setContext(context: ServiceContext?): GetReaderSummaryRequest {
        this.context = context
        return this
    }

    /**
     * Each call replaces any earlier Criteria with a new one and sets only ReaderId, from and
     * until. All other Criteria fields keep their defaults.
     */
    fun setCriteria(readerId: String?, from: String?, until: String?): GetReaderSummaryRequest {
        criteria = Criteria()
        criteria!!.ReaderId = readerId
        criteria!!.from = from
        criteria!!.until = until
        return this
    }
}
