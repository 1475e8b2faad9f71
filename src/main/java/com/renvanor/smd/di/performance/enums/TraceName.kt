/*
 * Names the scan traces; toString yields the lowercase constant name, such as qr_scan_trace.
 */
package com.renvanor.smd.di.performance.enums

import java.util.Locale

enum class TraceName {
    CARD_TRACE,
    QR_SCAN_TRACE,
    MANUAL_CODE_TRACE;

    override fun toString(): String {
        return super.toString().lowercase(Locale.getDefault())
    }
}
