/*
 * Names the two DESFire data file kinds with their lookup text.
 */
package com.app.admission.di.cardreading_lib.model.customcards

enum class DesfireFileType(val type: String) {
    BACKUP("Backup"), STANDARD("Standard");

    companion object {
        fun getEnumByType(type: String): DesfireFileType {
            for (value in values()) {
                if (type.equals(value.type, ignoreCase = true)) {
                    return value
                }
            }
            // The lookup ignores case; unmatched text yields BACKUP, so a misspelt "Standard" is
            // read as a backup file.
            return BACKUP
        }
    }
}
