package com.app.admission.apptracing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.FileOutputStream

/**
 * Saves the RCX configuration next to the tracing file, so a traced device's setup can be
 * checked and repeated.
 */
class AppTracingUtils {

    /**
     * Writes the application configuration XML received from RCX; a null configuration writes
     * nothing.
     */
    fun writeAppConfigToFile(context: Context, data: String?) {
        if (data == null) return
        try {
            // writeText overwrites the file, so only the day's last configuration is kept.
            FileCreator.getFileTracing(context, "_app_config.xml").writeText(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves a QR code image of the configuration in the encrypted form the configuration screen
     * reads: url, password and shop id, each encrypted and separated by "S|S".
     */
    fun saveQRImage(context: Context, url: String, password: String, shopId: String) {
        try {
            // A part that fails to encrypt becomes empty, so the content still has three parts;
            // Base64 has no '|', so the separator never occurs inside a part.
            val content = listOf(url, password, shopId)
                .joinToString("S|S") { AESAppDetails.encryptData(it).orEmpty() }
            // Content too long for a QR code throws, and the catch below skips the image.
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
            // RGB_565 uses 2 bytes per pixel: a 512 x 512 code takes 512 KB.
            val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
            for (x in 0 until matrix.width) {
                for (y in 0 until matrix.height) {
                    bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            FileOutputStream(FileCreator.getFileTracing(context, "_config_qr.png")).use {
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val QR_SIZE = 512
    }
}
