/*
 * Pairs each environment with an API base URL and looks entries up by that URL string.
 */
package com.app.admission.common.enums

import androidx.annotation.Keep

@Keep
enum class EnvironmentType(val type: String) {
    DEFAULT("https://api.test-ticketing.example/"),
    TEST("https://api.test-ticketing.example/"),
    STAGING("https://api.staging-ticketing.example/"),
    PRODUCTION("https://api.ticketing.example/");

    companion object {
        fun fromString(type: String): EnvironmentType? {
            // DEFAULT and TEST share one URL, so that string always resolves to DEFAULT, and an
            // unmatched string gives null.
            return EnvironmentType.values().firstOrNull { it.type == type }
        }
    }
}
