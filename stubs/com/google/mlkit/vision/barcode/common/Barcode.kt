// Stands in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (barcode-scanning): one code found in a
// frame. Only the members the app calls.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?, val format: Int) {
    companion object {
        const val FORMAT_QR_CODE = 256
    }
}
