/*
 * Works out once per process which scan modes the device offers, in the fixed order CAMERA, NFC,
 * SCANNER. CameraViewModel takes the first entry as the default mode.
 */
package com.app.admission.googlevision

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Build
import android.util.Log

import com.belnozo.device.info.SYSTEM

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@SuppressLint("UnsupportedChromeOsCameraSystemFeature")
class ScanModeManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Computed on first access and cached; a device with a camera and NFC but no scanner gives
     * [CAMERA, NFC].
     */
    val supportedModes: List<ScanMode> by lazy {

        Log.e("TAG", ": build model" + Build.MODEL)

        val modes = mutableListOf<ScanMode>()

        val hasCamera = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
        // Any non-null default adapter counts, whether or not NFC is switched on.
        val hasNFC = NfcAdapter.getDefaultAdapter(context)?.let { true } ?: false
        // A scanner is assumed when BARCODE_SCANNER_TYPE is non-null, or the manufacturer exactly
        // matches one listed vendor or contains another.
        val scannerSDKsAvailable = SYSTEM.BARCODE_SCANNER_TYPE != null ||
                Build.MANUFACTURER == "Zebra Technologies" ||
                Build.MANUFACTURER.contains("Newland")

        if (hasCamera)
            modes.add(ScanMode.CAMERA)

        if (hasNFC)
            modes.add(ScanMode.NFC)

        if (scannerSDKsAvailable)
            modes.add(ScanMode.SCANNER)

        return@lazy modes
    }
}
