package app.camera3

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import photo.PhotoRef

/** Marks the camera inactive and unbinds everything from the camera provider. */
suspend fun releaseCameraCoroutine(photoRef: PhotoRef, lensFacing: Int, context: Context) {
    // Cleared before unbinding, so the renderer stops treating frames as live before the provider
    // drops the preview.
    photoRef.cameraActive = false
    ProcessCameraProvider.awaitInstance(context).unbindAll()
}
