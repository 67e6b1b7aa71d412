// Stands in for ML Kit's barcode-scanning client (com.google.mlkit.vision.barcode.BarcodeScanning, BarcodeScanner).
// The library is served, but its detector is a native model run through Play services, which this machine can't
// run; the stand-in hands the frame to ZXing (com.google.zxing:core) for the real decode of QR codes. Only the
// members the app calls.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

object BarcodeScanning {
    @JvmStatic
    fun getClient(): BarcodeScanner = BarcodeScanner()
}

class BarcodeScanner internal constructor() : AutoCloseable {
    fun process(image: InputImage): Task<List<Barcode>> {
        val bitmap = image.bitmapInternal
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val source = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            // This decodes at most one QR code per frame. ML Kit's default client finds every
            // supported format and every code in the frame.
            Tasks.forResult(listOf(Barcode(QRCodeReader().decode(source).text, Barcode.FORMAT_QR_CODE)))
        } catch (e: NotFoundException) {
            Tasks.forResult(emptyList())
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    override fun close() {}
}
