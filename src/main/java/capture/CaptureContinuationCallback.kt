package capture

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes the capture job (CapturePhotoJob) with the picture ImageCapture took, or with its failure. */
class CaptureContinuationCallback(private val continuation: CancellableContinuation<ImageProxy>) :
    ImageCapture.OnImageCapturedCallback() {
    /**
     * The resumed caller receives the image and is responsible for closing it.
     */
    override fun onCaptureSuccess(image: ImageProxy) = continuation.resume(image)

    /**
     * The capture failure is rethrown where the capture job is suspended.
     */
    override fun onError(exception: ImageCaptureException) = continuation.resumeWithException(exception)
}
