/*
 * Carries PageIndex, PageSize and an optional Sorting, and init copies the constructor arguments.
 * For example, Paging(0, 20) sends index 0 and size 20, while Sorting stays null.
 */
package com.renvanor.smd.webservicecalls.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Paging(pageIndex: Int, pageSize: Int) {

    @SerializedName("PageIndex")
    @Expose
    var pageIndex: Int = 0

    @SerializedName("PageSize")
    @Expose
    var pageSize: Int = 0

    @SerializedName("Sorting")
    @Expose
    var sorting: Sorting? = null

    init {
        this.pageIndex = pageIndex
        this.pageSize = pageSize
    }

    /**
     * A new Sorting starts with IsAscending false and an empty PropertyName.
     */
    class Sorting {
        @SerializedName("IsAscending")
        @Expose
        var IsAscending:Boolean = false

        @SerializedName("PropertyName")
        @Expose
        var PropertyName = ""
    }
}
