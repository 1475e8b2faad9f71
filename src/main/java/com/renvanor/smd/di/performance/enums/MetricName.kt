/*
 * Names the scan outcome metrics; toString yields the lowercase constant name, such as
 * scan_success.
 */
package com.renvanor.smd.di.performance.enums

import java.util.Locale

enum class MetricName {
    SCAN_SUCCESS,
    SCAN_FAILED,
    TOTAL_SCAN;

    override fun toString(): String {
        return super.toString().lowercase(Locale.getDefault())
    }
}
