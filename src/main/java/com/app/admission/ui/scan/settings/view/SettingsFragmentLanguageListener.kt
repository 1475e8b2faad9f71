/*
 * Handles a language choice: it logs the choice, stores it in the view model, then maps it to a
 * locale and applies that locale through the updateLanguage helper.
 */
package com.app.admission.ui.scan.settings.view

import com.app.admission.ui.scan.settings.enums.Language
import com.app.admission.utils.updateLanguage
import com.zeugmasolutions.localehelper.Locales

class SettingsFragmentLanguageListener(private val fragment: SettingsFragment) :
    Function1<Language, Unit> {
    override fun invoke(language: Language) {
        fragment.appTracingManager.addLog(6, "Change language : ${language.name}")
        fragment.settingsViewModel.updateLanguage(language)
        // Dutch, French, German and Polish have their own locale; any other Language value gets
        // English.
        val locale = when (language) {
            Language.DUTCH -> Locales.Dutch
            Language.FRENCH -> Locales.French
            Language.GERMAN -> Locales.German
            Language.POLISH -> Locales.Polish
            else -> Locales.English
        }
        fragment.updateLanguage(locale)
    }
}
