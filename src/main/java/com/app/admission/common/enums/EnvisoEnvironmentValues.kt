/*
 * Lists selectable backend environments, each with an id, a display-name string resource, an API
 * URL and a profile asset URL. Id-based lookups feed a picker: its label resources, the position
 * for an id, and the URLs for the chosen id. SELECT_ENV comes first with empty URLs as the
 * placeholder choice.
 */
package com.app.admission.common.enums

import androidx.annotation.StringRes
import com.renvanor.smd.R

enum class EnvisoEnvironmentValues(val id: Int, @StringRes val value: Int, val url: String, val profileUrl: String) {
    SELECT_ENV(0, R.string.select_environment, "", ""),
    PRODUCTION(1, R.string.production, "https://api.ticketing.example", "https://assets.ticketing.example/"),
    STAGING(2, R.string.staging, "https://api.staging-ticketing.example", "https://assets.staging-ticketing.example/"),
    TESTING(3, R.string.testing, "https://api.test-ticketing.example", "https://assets.test-ticketing.example/");

    companion object {
        /**
         * Unknown ids fall back to PRODUCTION, but id 0 matches SELECT_ENV and returns an empty
         * string. When the JVM system property admission.enviso.url is set (README, "Enviso
         * stand-in"), its URL replaces every environment's, e.g. http://127.0.0.1:8082.
         */
        fun getUrlFromId(id: Int): String {
            // Trailing slashes are stripped so that an override matches the slash-less form of the
            // url fields.
            System.getProperty("admission.enviso.url")?.takeIf { it.isNotBlank() }
                ?.let { return it.trim().trimEnd('/') }
            return values().firstOrNull { it.id == id }?.url ?: PRODUCTION.url
        }

        fun getProfileUrlFromId(id: Int): String {
            // Unlike getUrlFromId, this lookup does not apply the override.
            return values().firstOrNull { it.id == id }?.profileUrl ?: PRODUCTION.profileUrl
        }

        fun getPositionFromId(id: Int): Int {
            // Returns -1 for an unknown id, and ids 0 to 3 equal their positions.
            return values().indexOfFirst { it.id == id }
        }

        fun getEnvironmentValues(): Array<Int> {
            return values().map { it.value }.toTypedArray()
        }

        fun getEnvironmentResId(id: Int): Int {
            // first throws NoSuchElementException for an unknown id, and getEnvironmentName does
            // the same.
            return values().first { it.id == id }.value
        }

        fun getEnvironmentName(id: Int): String {
            return values().first { it.id == id }.name
        }
    }
}
