// Stands in for CameraX's androidx.camera.core.ImageCaptureException (camera-core, not served here).
package androidx.camera.core

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)
