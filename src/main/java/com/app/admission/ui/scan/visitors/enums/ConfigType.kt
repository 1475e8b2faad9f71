/*
 * Lists two configuration kinds; @Keep stops shrinking tools from renaming or removing them.
 */
package com.app.admission.ui.scan.visitors.enums

import androidx.annotation.Keep

@Keep
enum class ConfigType {
    RECREATEX, ENVISO
}
