package photo

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy

/**
 * The event camera's view as the capture code holds it (camera.GlCameraView in the overlay): the shutter's
 * controls, and the taker of each captured picture, which hands it on as a bitmap to onCaptured.
 */
class PhotoRef(private val onCaptured: (Bitmap) -> Unit) {
    class Controls {
        /**
         * Volatile, so a write on one thread is seen by the next read on another.
         */
        @Volatile var canCapture: Boolean = true
    }

    val controls = Controls()

    /** Whether the camera feeds this view (set on binding, cleared on release). */
    @Volatile var cameraActive: Boolean = false

    fun deliver(image: ImageProxy) {
        // The bitmap is taken before the proxy is closed; the proxy must not be read after close.
        val bitmap = image.toBitmap()
        // The proxy is closed before onCaptured runs, so a slow callback does not keep the
        // camera's image open.
        image.close()
        onCaptured(bitmap)
    }
}
