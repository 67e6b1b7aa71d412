package app.album

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage

/**
 * The scanner's frame analyzer (missing from the tree): each camera frame goes to the ML Kit barcode scanner, and
 * the first code's raw value to onFound; the frame is closed when the scanner is done with it.
 */
class QrCodeAnalyzer(private val scanner: BarcodeScanner, private val onFound: (String) -> Unit) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        scanner.process(InputImage.fromBitmap(image.toBitmap(), 0))
            .addOnSuccessListener { codes -> codes.firstNotNullOfOrNull { it.rawValue }?.let(onFound) }
            .addOnCompleteListener { image.close() }
    }
}
