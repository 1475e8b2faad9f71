/*
 * Holds the visitors filter settings and widens its start and end times into full-day date-time
 * strings.
 */
package com.app.admission.ui.scan.visitors_filter.model.datamodel

import com.app.admission.utils.getFormattedDate

import java.util.Calendar

data class VisitorsFilterModel(
    val isWithinLastHours: Boolean = true,
    val hours: Int = 24,
    var startDate: Long = -1L,
    var endDate: Long = -1L,
    val accessType: String = ""
) {
    val fromDate: String
        get() {
            val fromDate = Calendar.getInstance()
            fromDate.timeInMillis = startDate
            // The start is moved back to midnight of its own day, so 14:30 becomes 00:00:00.
            fromDate.set(Calendar.HOUR_OF_DAY, 0)
            fromDate.set(Calendar.MINUTE, 0)
            fromDate.set(Calendar.SECOND, 0)
            return fromDate.timeInMillis.getFormattedDate("yyyy-MM-dd'T'HH:mm:ss")
        }

    val toDate: String
        get() {
            val toDate = Calendar.getInstance()
            toDate.timeInMillis = endDate
            // The end moves to 23:59:59 of its own day, so the range covers whole days.
            toDate.set(Calendar.HOUR_OF_DAY, 23)
            toDate.set(Calendar.MINUTE, 59)
            toDate.set(Calendar.SECOND, 59)
            return toDate.timeInMillis.getFormattedDate("yyyy-MM-dd'T'HH:mm:ss")
        }
}
