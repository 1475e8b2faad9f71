/*
 * Fixed analytics values such as platform, outcome, on/off state and card type.
 */
package com.renvanor.smd.di.analytics.enums

enum class Value {
    ENVISO,
    RECREATEX,
    SUCCESS,
    FAILURE,
    ON,
    OFF,
    MIFARE_CLASSIC,
    MIFARE_DESFIRE,
    MIFARE_ULTRALIGHT;

    /**
     * Lowercased name, so MIFARE_CLASSIC is sent as "mifare_classic".
     */
    override fun toString(): String {
        return super.toString().lowercase()
    }
}
