/*
 * Receives decoded scan text; isAztec marks Base64-encoded raw Aztec bytes.
 */
package com.app.admission.googlevision

interface ScanningResultListener {
    fun onScanned(result: String, isAztec: Boolean)
}
