/*
 * Keeps one shared visitors filter, first set to a window that ends now and starts the model's
 * default hours earlier. Callers replace it with setFilterData and read it through filterData or
 * the public field. isFilterApplied reports whether it differs from the defaults.
 */
package com.app.admission.ui.scan.visitors_filter

import com.app.admission.ui.scan.visitors_filter.model.datamodel.VisitorsFilterModel

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VisitorsFilterManager @Inject constructor() {
    @JvmField
    var mFilterData: VisitorsFilterModel

    init {
        val defaultFilter = VisitorsFilterModel()
        // End is "now", start is the default number of hours before it
        val calendar = Calendar.getInstance()
        defaultFilter.endDate = calendar.timeInMillis
        // Subtracting the default 24 hours puts the start exactly one day before the end.
        calendar.add(Calendar.HOUR, -defaultFilter.hours)
        defaultFilter.startDate = calendar.timeInMillis
        mFilterData = defaultFilter
    }

    fun setFilterData(filterModel: VisitorsFilterModel) {
        mFilterData = filterModel
    }

    val filterData: VisitorsFilterModel get() = mFilterData

    /**
     * Only the flag, hours and access type are compared, so changed dates alone still count as no
     * filter.
     */
    fun isFilterApplied() =
        !mFilterData.isWithinLastHours || mFilterData.hours != 24 || mFilterData.accessType != ""
}
