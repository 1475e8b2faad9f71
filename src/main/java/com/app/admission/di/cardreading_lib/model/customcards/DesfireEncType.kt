/*
 * Names the DESFire key ciphers with the text used to select them.
 */
package com.app.admission.di.cardreading_lib.model.customcards

enum class DesfireEncType(val type: String) {
    THREEDES("3Des"), TWO_KEY_THREEDES("2K3Des"), THREE_KEY_THREEDES("3K3Des"), AES128("AES");

    companion object {
        fun getEnumByType(type: String): DesfireEncType {
            for (value in values()) {
                // Unlike the other lookups, this match is case-sensitive, so "aes" does not match
                // "AES".
                if (type == value.type) {
                    return value
                }
            }
            // Unmatched text falls back to AES128.
            return AES128
        }
    }
}
