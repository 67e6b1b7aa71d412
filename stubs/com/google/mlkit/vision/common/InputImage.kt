// Stands in for ML Kit's com.google.mlkit.vision.common.InputImage (vision-common): the frame a detector reads.
// Only the members the app calls.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(val bitmapInternal: Bitmap, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage = InputImage(bitmap, rotationDegrees)
    }
}
