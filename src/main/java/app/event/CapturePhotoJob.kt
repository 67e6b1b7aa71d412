/*
 * Builds a coroutine body that takes one photo. After a 50 ms pause it resets the shutter state
 * and plays the shutter click. Then, given an ImageCapture, it suspends until the capture callback
 * resumes with an ImageProxy and hands that image to photoRef. Errors are printed, not rethrown,
 * and every exit re-enables capture and lowers the pending-save count by one.
 */
package app.event

import android.media.MediaActionSound
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import callbacks.CapturedCallback
import capture.CaptureContinuationCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import photo.PhotoRef
import app.event.LockState as ShutterState
import java.util.concurrent.Executors

fun CapturePhotoJob(
    imageCapture: ImageCapture?,
    photoRef: PhotoRef,
    imageCaptureState: MutableState<ShutterState>,
    pendingSavesCount: MutableIntState
): suspend CoroutineScope.() -> Unit = {
    try {
        delay(50L)
        imageCaptureState.value = ShutterState.DEFAULT
        MediaActionSound().play(MediaActionSound.SHUTTER_CLICK)
        if (imageCapture != null) {
            // A fresh executor for each shot runs the capture callback and is shut down once the
            // image arrives.
            val service = Executors.newSingleThreadExecutor()
            val image = try {
                suspendCancellableCoroutine<ImageProxy> { continuation ->
                    imageCapture.takePicture(service, CaptureContinuationCallback(continuation))
                    continuation.invokeOnCancellation(CapturedCallback(service, 5))
                }
            } catch (e: Throwable) {
                // Cancellation skips the shutdown here, leaving the executor to the handler
                // registered on the continuation.
                if (e !is CancellationException) service.shutdown()
                throw e
            }
            service.shutdown()
            photoRef.deliver(image)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    } finally {
        // Allow the next capture and release one pending save slot
        photoRef.controls.canCapture = true
        pendingSavesCount.intValue = pendingSavesCount.intValue - 1
    }
}
