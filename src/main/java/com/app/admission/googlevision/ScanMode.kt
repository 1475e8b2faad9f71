/*
 * Input modes; their names are saved and matched as strings.
 */
package com.app.admission.googlevision

import androidx.annotation.Keep

@Keep
enum class ScanMode {
    CAMERA, NFC, SCANNER
}
