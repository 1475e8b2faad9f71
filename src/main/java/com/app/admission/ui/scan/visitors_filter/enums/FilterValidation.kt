/*
 * Names a valid result and the two missing-date results of filter checks.
 */
package com.app.admission.ui.scan.visitors_filter.enums

import androidx.annotation.Keep

@Keep
enum class FilterValidation {
    VALID,
    START_DATE_EMPTY,
    END_DATE_EMPTY
}
