/*
 * Counter names recorded on scan traces; toString lowercases each constant, so TOTAL_SCAN is sent
 * as total_scan.
 */
package com.app.admission.di.firebase.enums

import androidx.annotation.Keep

@Keep
enum class MetricName {
    SCAN_SUCCESS,
    SCAN_FAILED,
    TOTAL_SCAN;

    override fun toString(): String {
        return name.lowercase()
    }
}
