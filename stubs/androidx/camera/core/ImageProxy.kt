// Stands in for CameraX's androidx.camera.core.ImageProxy (camera-core, not served here): a captured picture.
package androidx.camera.core

import android.graphics.Bitmap

interface ImageProxy : AutoCloseable {
    fun getWidth(): Int
    fun getHeight(): Int
    fun toBitmap(): Bitmap
    override fun close()
}
