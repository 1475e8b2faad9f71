/*
 * Maps a key-type string to KeyA or KeyB, ignoring letter case.
 */
package com.app.admission.di.cardreading_lib.model.customcards

enum class MFKeyType(val type: String) {
    KeyA("KeyA"), KeyB("KeyB");

    companion object {
        fun getEnumByType(type: String): MFKeyType {
            for (keyType in values())
                if (type.equals(keyType.type, true))
                    return keyType
            // Unmatched input, such as "KeyC" or an empty string, falls back to KeyA.
            return KeyA
        }
    }
}
