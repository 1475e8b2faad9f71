/*
 * Maps a key-type string to KeyA or KeyB, ignoring case, and falls back to KeyA for any unmatched
 * value.
 */
package com.telvovex.cardreading.enums

enum class MFClassicKeyType(val type: String) {
    KeyA("KeyA"),
    KeyB("KeyB");

    companion object {
        fun getEnumByType(type: String) = entries.firstOrNull {
            type.equals(it.type, ignoreCase = true)
        } ?: KeyA
    }
}
