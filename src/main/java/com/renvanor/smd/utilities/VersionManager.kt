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
        val rcxWdslVersionValue = rcxVersionSaved.replace(".", "").toInt()
        val rcxVersionValue = rcxVersion.replace(".", "").toInt()

        return rcxWdslVersionValue >= rcxVersionValue
    }

}
