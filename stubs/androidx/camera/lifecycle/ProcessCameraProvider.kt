// Stands in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle, not served here):
// the process-wide provider the camera screen awaits and unbinds on leaving (app/camera3/ReleaseCameraCoroutine).
// Only the members the app calls; with no camera device, nothing is ever bound, so unbinding has nothing to drop.
package androidx.camera.lifecycle

import android.content.Context

class ProcessCameraProvider private constructor() {
    fun unbindAll() {}

    companion object {
        private val instance = ProcessCameraProvider()

        /**
         * The context is ignored here; one instance is always returned.
         */
        suspend fun awaitInstance(context: Context): ProcessCameraProvider = instance
    }
}
