/*
 * Fixed values for events and user properties; toString lowercases each, so MIFARE_DESFIRE is sent
 * as mifare_desfire.
 */
package com.app.admission.di.firebase.enums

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

    override fun toString(): String {
        return super.toString().lowercase()
    }
}
