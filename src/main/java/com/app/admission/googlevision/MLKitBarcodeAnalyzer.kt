/*
 * Feeds CameraX frames to the ML Kit barcode scanner one at a time and reports the first barcode
 * found to the listener. Aztec codes are sent as Base64 of their raw bytes and other formats as
 * their raw text value. The isScanning flag drops frames while a scan is in progress.
 */
package com.app.admission.googlevision

import android.util.Base64
import android.util.Log

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class MLKitBarcodeAnalyzer(private val listener: ScanningResultListener) : ImageAnalysis.Analyzer {

    /**
     * Stays true from the moment a frame is submitted until its completion callback runs, so at
     * most one frame is processed at a time.
     */
    private var isScanning = false

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image

        // A skipped frame is closed at once so that delivery of later frames continues.
        if (mediaImage != null && !isScanning) {
            isScanning = true
            val image =
                InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            val scanner = BarcodeScanning.getClient()
            scanner.process(image)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val barcodes = task.result
                        if (barcodes.isEmpty())
                            Log.v(TAG, "No barcode has been detected")
                        else {
                            // Only the first detected barcode is used; any others in the same
                            // frame are ignored.
                            val barcode = barcodes.first()
                            if (barcode.format == Barcode.FORMAT_AZTEC) {
                                val base64Encoded =
                                    Base64.encodeToString(barcode.rawBytes, Base64.NO_WRAP)
                                listener.onScanned(base64Encoded, true)
                                Log.e(TAG, "base64Encoded: $base64Encoded")
                            } else {
                                // A non-Aztec barcode with a null raw value reports nothing.
                                barcode.rawValue?.let { listener.onScanned(it, false) }
                            }
                        }
                    }
                    // This runs on success and on failure alike, so a failed scan still frees the
                    // analyzer and releases the frame for CameraX.
                    isScanning = false
                    imageProxy.close()
                }
        } else {
            imageProxy.close()
        }
    }

    companion object {
        private const val TAG = "ML_KIT_TEST"
    }
}
