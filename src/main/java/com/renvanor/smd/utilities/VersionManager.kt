/*
 * Decides whether the version saved under the prefWsdlVersion preference is at or above a required
 * version. The two fixed checks and checkCompatibilityVersion all pass that stored string and a
 * target into isAtLeast.
 */
package com.renvanor.smd.utilities

object VersionManager {

    @JvmStatic
    fun isAfterRCXVersion7510(): Boolean {
        return checkCompatibilityVersion("7.5.1.0")
    }

    @JvmStatic
    fun isAfterRCXVersion8110(): Boolean {
        return checkCompatibilityVersion("8.1.1.0")
    }

    @JvmStatic
    fun checkCompatibilityVersion(rcxVersion: String): Boolean {
        return isAtLeast(Prefs.getString("prefWsdlVersion"), rcxVersion)
    }

    /**
     * Compares part by part, so that 8.10.0.0 counts as newer than 8.2.2.0; an empty or unreadable
     * part counts as 0.
     */
    @JvmStatic
    fun isAtLeast(version: String, rcxVersion: String): Boolean {
        val rcxWdslVersionValue = version.split(".").map { it.toIntOrNull() ?: 0 }
        val rcxVersionValue = rcxVersion.split(".").map { it.toIntOrNull() ?: 0 }

        for (i in 0 until maxOf(rcxWdslVersionValue.size, rcxVersionValue.size)) {
            val savedPart = rcxWdslVersionValue.getOrElse(i) { 0 }
            val requiredPart = rcxVersionValue.getOrElse(i) { 0 }
            if (savedPart != requiredPart) return savedPart > requiredPart
        }
        return true
    }

}
