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
        val rcxVersionSaved = Prefs.getString("prefWsdlVersion")
        val rcxWdslVersionValue = rcxVersionSaved.split(".").map { it.toInt() }
        val rcxVersionValue = rcxVersion.split(".").map { it.toInt() }

        for (i in 0 until maxOf(rcxWdslVersionValue.size, rcxVersionValue.size)) {
            val savedPart = rcxWdslVersionValue.getOrElse(i) { 0 }
            val requiredPart = rcxVersionValue.getOrElse(i) { 0 }
            if (savedPart != requiredPart) return savedPart > requiredPart
        }
        return true
    }

}
