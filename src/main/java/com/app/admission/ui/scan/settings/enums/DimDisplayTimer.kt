/*
 * Models dim-display timeouts in minutes; NEVER carries zero minutes.
 */
package com.app.admission.ui.scan.settings.enums

import androidx.annotation.Keep

@Keep
sealed class DimDisplayTimer(val minutes: Int) {
    object NEVER: DimDisplayTimer(0)
}
