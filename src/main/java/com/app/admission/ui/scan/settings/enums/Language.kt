/*
 * Lists the supported languages with their locale codes, capitalised display names and a default
 * taken from the device locale.
 */
package com.app.admission.ui.scan.settings.enums

import androidx.annotation.Keep
import java.util.Locale

@Keep
enum class Language(val localeCode: String) {

    ENGLISH("en"),
    DUTCH("nl"),
    FRENCH("fr"),
    GERMAN("de"),
    POLISH("pl");

    /**
     * Lower-cases the constant name, then upper-cases its first letter, so DUTCH displays as
     * Dutch.
     */
    override fun toString(): String {
        return name.lowercase().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase() else it.toString()
        }
    }

    companion object {
        /**
         * Returns a locale code rather than a constant; any other device language, e.g. es, yields
         * en.
         */
        fun getDefaultLanguage(): String {
            return when (Locale.getDefault().language) {
                DUTCH.localeCode -> DUTCH.localeCode
                FRENCH.localeCode -> FRENCH.localeCode
                GERMAN.localeCode -> GERMAN.localeCode
                POLISH.localeCode -> POLISH.localeCode
                else -> ENGLISH.localeCode
            }
        }
    }
}
