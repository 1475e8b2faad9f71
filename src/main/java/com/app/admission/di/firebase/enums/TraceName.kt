/*
 * Names performance traces by platform and scan input; toString lowercases the constant with
 * Kotlin's locale-independent lowercase, so ENVISO_CAMERA becomes enviso_camera.
 */
package com.app.admission.di.firebase.enums

import androidx.annotation.Keep

@Keep
enum class TraceName {
    RCX_CAMERA,
    RCX_NFC,
    RCX_NFC_CUSTOM,
    RCX_SCANNER,
    RCX_MANUAL,
    RCX_AZTEC,
    ENVISO_CAMERA,
    ENVISO_SCANNER,
    ENVISO_MANUAL;

    override fun toString(): String {
        return name.lowercase()
    }
}
