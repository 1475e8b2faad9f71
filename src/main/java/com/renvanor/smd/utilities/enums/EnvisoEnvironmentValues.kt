/*
 * Lists three environments, each with an id, a label string resource, an API base and an assets
 * base. The companion looks entries up by id to give base URLs, the list position and the label,
 * and can also give all labels in declaration order.
 */
package com.renvanor.smd.utilities.enums

import com.renvanor.smd.R

enum class EnvisoEnvironmentValues(val id: Int, val value: Int, val url: String, val profileUrl: String) {
    PRODUCTION(0, R.string.production, "https://api.enviso.io", "https://assets.enviso.io/"),
    STAGING(1, R.string.staging, "https://api.staging-enviso.io", "https://assets.staging-enviso.io/"),
    TESTING(2, R.string.testing, "https://api.test-enviso.io", "https://assets.test-enviso.io/");

    companion object {

        /**
         * Unknown ids fall back to PRODUCTION, as in getProfileUrlFromId. When the JVM system
         * property admission.enviso.url is set (README, "Enviso stand-in"), its URL replaces every
         * environment's, e.g. http://127.0.0.1:8082.
         */
        fun getUrlFromId(id: Int): String {
            // A blank property is ignored. A property that is set is trimmed and has trailing
            // slashes removed, so a value ending in / is returned without it.
            System.getProperty("admission.enviso.url")?.takeIf { it.isNotBlank() }
                ?.let { return it.trim().trimEnd('/') }
            return values().find { it.id == id }?.url ?: PRODUCTION.url
        }

        fun getProfileUrlFromId(id: Int): String {
            return values().find { it.id == id }?.profileUrl ?: PRODUCTION.profileUrl
        }

        fun getPositionFromId(id: Int): Int {
            // Returns -1 for an unknown id, unlike the URL lookups, which fall back.
            return values().indexOfFirst { it.id == id }
        }

        fun getEnvironmentValues(): Array<Int> {
            return values().map { it.value }.toTypedArray()
        }

        fun getEnvironmentResId(id: Int): Int {
            // first throws NoSuchElementException for an unknown id instead of falling back to
            // PRODUCTION.
            return values().first { it.id == id }.value
        }

    }

}
