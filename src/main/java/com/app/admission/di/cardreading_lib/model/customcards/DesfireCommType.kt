/*
 * Lists the DESFire communication modes with the text names used to look them up.
 */
package com.app.admission.di.cardreading_lib.model.customcards

enum class DesfireCommType(val type: String) {
    PLAIN("Plain"), MACED("MACed"), ENCIPHERED("Enciphered");

    companion object {
        fun getEnumByType(type: String): DesfireCommType {
            for (value in values()) {
                if (type.equals(value.type, ignoreCase = true)) {
                    return value
                }
            }
            // The lookup ignores case, so "maced" matches MACED; any unmatched text yields
            // ENCIPHERED.
            return ENCIPHERED
        }
    }
}
